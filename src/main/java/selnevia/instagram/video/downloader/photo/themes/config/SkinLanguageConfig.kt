/*
 * Picks the skin name for the current language code, or null when it is missing.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import app.language.LanguageOptions

data class SkinLanguageConfig(
    val skinName: Map<String, String>,
) {

    fun getCurName(): String? {
        return skinName[LanguageOptions.findLanguage(false).locale.language]
    }
}
