/*
 * Checks how the language picker chooses a locale: a name saved under locale_language wins when
 * findLanguage gets false. With true, the device locale, set to Austrian German by the qualifiers,
 * is matched to the German entry on its language alone.
 */
package app.language

import android.content.Context
import android.content.ContextWrapper
import app.core.PrefsHelper2
import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.app.App
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "de-rAT")
class LanguageOptionsTest {

    @Test
    fun aSavedChoiceWinsElseTheSystemLanguageIsMatchedWithoutItsCountry() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        // App.instance as App's start sets it (an App over this Application; its onCreate doesn't run)
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        // The saved value is the display name, not a locale tag, and findLanguage(false) maps it
        // back to Locale.ENGLISH.
        PrefsHelper2.putString2(app, "locale_language", "English")
        assertEquals(Locale.ENGLISH, LanguageOptions.findLanguage(false).locale)
        // de-AT has no entry of its own: the German one is taken on the language alone
        assertEquals(Locale.GERMANY, LanguageOptions.findLanguage(true).locale)
    }
}
