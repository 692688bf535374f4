/*
 * Holds the languages the app offers and picks the one it runs in. findLanguage prefers the value
 * saved under the "locale_language" preference and otherwise matches the system locale against the
 * lazily built list. wrapContext applies that choice to a Context's configuration and to the
 * process default locale. Both read the same preference key, but wrapContext changes the locale
 * only when the saved value is non-empty.
 */
package app.language

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import app.callbacks2.LocaleInvoker
import app.core.PrefsHelper2
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import logging.AppLogger
import java.util.Locale

object LanguageOptions {

    /**
     * The last constructor argument is false for every entry here and true for every entry in
     * regionalLanguages. Locale.GERMANY, Locale.JAPAN, Locale.CHINA and Locale.TAIWAN carry a
     * country as well as a language, which matters for the first matching pass in findLanguage.
     */
    val languages: List<LanguageItem> = listOf(
        LanguageItem("English", R.string.hl_english, Locale.ENGLISH, false),
        LanguageItem("Indonesia", R.string.hl_indonesian, Locale("in"), false),
        LanguageItem("Português", R.string.hl_portuguese, Locale("pt"), false),
        LanguageItem("Español", R.string.hl_spanish, Locale("es"), false),
        LanguageItem("عَرَبِيّ", R.string.hl_arabic, Locale("ar"), false),
        LanguageItem("فارسی", R.string.hl_persian, Locale("fa"), false),
        LanguageItem("Deutsch", R.string.hl_german, Locale.GERMANY, false),
        LanguageItem("Tiếng Việt", R.string.hl_vietnamese, Locale("vi"), false),
        LanguageItem("Bahasa Melayu", R.string.hl_malay, Locale("ms"), false),
        LanguageItem("ภาษาไทย", R.string.hl_thai, Locale("th"), false),
        LanguageItem("Français", R.string.hl_french, Locale("fr"), false),
        LanguageItem("にほんご", R.string.hl_japanese, Locale.JAPAN, false),
        LanguageItem("한국어", R.string.hl_korean, Locale("ko"), false),
        LanguageItem("Italiano", R.string.hl_italian, Locale("it"), false),
        LanguageItem("русский", R.string.hl_russian, Locale("ru"), false),
        LanguageItem("Türkçe", R.string.hl_turkish, Locale("tr"), false),
        LanguageItem("简体中文", R.string.hl_chinese_simp, Locale.CHINA, false),
        LanguageItem("繁體中文", R.string.hl_chinese_trad, Locale.TAIWAN, false)
    )

    val regionalLanguages: List<LanguageItem> = listOf(
        LanguageItem("हिन्दी", R.string.hl_india_hindi, Locale("hi"), true),
        LanguageItem("मराठी", R.string.hl_india_marathi, Locale("mr"), true),
        LanguageItem("বাংলা", R.string.hl_india_bengali, Locale("bn"), true),
        LanguageItem("ગુજરાતી", R.string.hl_india_gujarati, Locale("gu"), true),
        LanguageItem("ਪੰਜਾਬੀ", R.string.hl_india_punjabi, Locale("pa"), true),
        LanguageItem("മലയാളം", R.string.hl_india_malayalam, Locale("ml"), true),
        LanguageItem("தமிழ்", R.string.hl_india_tamil, Locale("ta"), true),
        LanguageItem("తెలుగు", R.string.hl_india_telugu, Locale("te"), true),
        LanguageItem("ಕನ್ನಡ", R.string.hl_india_kannada, Locale("kn"), true),
        LanguageItem("\u0b13\u0b21\u0b3c\u0b3f\u0b06", R.string.hl_india_odia, Locale("or"), true),
        LanguageItem("भोजपुरी", R.string.hl_india_bhojpuri, Locale("bho"), true),
        LanguageItem("\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", R.string.hl_india_assamese, Locale("as"), true),
        LanguageItem("राजस्थानी", R.string.hl_india_rajasthani, Locale("raj"), true),
        LanguageItem("हरयाणवी", R.string.hl_india_haryanvi, Locale("bgc"), true),
        LanguageItem("اردو", R.string.hl_india_urdu, Locale("ur"), true)
    )

    /**
     * Built once, on the first read of value, from LanguageListSupplier(0); findLanguage searches
     * this list rather than languages or regionalLanguages directly.
     */
    val lazyLanguages: Lazy<List<LanguageItem>> = lazy(
        LanguageListSupplier(0) as () -> List<LanguageItem>
    )

    /**
     * Returns the saved language or one derived from the system locale; with ignoreSaved true the
     * stored preference is skipped. App.instance must be set or the !! below throws.
     */
    fun findLanguage(
        ignoreSaved: Boolean
    ): LanguageItem {
        val l = lazyLanguages.value
        val saved = PrefsHelper2.getString2(App.instance!!, "locale_language")
        // A saved value that equals no item's localText falls through to the system locale,
        // exactly as if nothing were saved.
        val saveUse = l.firstOrNull { it.localText == saved }
        if (saveUse != null && !ignoreSaved) {
            return saveUse
        }

        // Fall back to the system locale: language and country first, then language only, then English
        val sy = LocaleList.getDefault().get(0)
        AppLogger.log(LocaleInvoker(sy, 1))

        // Example: an entry built as Locale("es") has an empty country, so a system locale of
        // es-MX fails this pass and is caught by the language-only pass below; zh-TW against
        // Locale.TAIWAN matches here.
        val match = l.firstOrNull { sy.language.equals(it.locale.language, ignoreCase = true) && sy.country.equals(it.locale.country, ignoreCase = true) }
        if (match != null) return match

        val match1 = l.firstOrNull { sy.language.equals(it.locale.language, ignoreCase = true) }
        if (match1 != null) return match1

        // The !! throws if the list holds no entry whose language is English.
        return l.firstOrNull { Locale.ENGLISH.language.equals(it.locale.language, ignoreCase = true) }!!
    }

    fun wrapContext(baseContext: Context): ContextWrapper {
        val config: Configuration = baseContext.resources.configuration
        var localeCode: String? = PrefsHelper2.getString2(baseContext, "locale_language")
        // A missing or empty preference leaves config untouched, so the wrapped context keeps the
        // base configuration.
        if (localeCode != null && localeCode.length != 0) {
            var languageItem = findLanguage(false)
            var locale = languageItem.locale
            // Also sets the JVM-wide default, so Locale-dependent formatting elsewhere follows the
            // chosen language, not just resource lookup.
            Locale.setDefault(locale)
            config.setLocale(locale)
        }
        val context = baseContext.createConfigurationContext(config)
        return ContextWrapper(context)
    }
}
