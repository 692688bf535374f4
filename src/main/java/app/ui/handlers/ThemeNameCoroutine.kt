/*
 * Returns the theme name for the settings screen. The name comes first from the first skinState
 * value, and from the current ThemeMode's string resource only when that lookup gives null.
 */
package app.ui.handlers

import app.skin.AppDispatchers
import kotlinx.coroutines.flow.first
import app.skin.ThemeManager
import app.themes.skin.ThemeMode
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

class ThemeNameCoroutine(
    private val activity: SettingActivity,
) {
    suspend operator fun invoke(): String {
        // first() suspends until skinState emits. For example, a null first value while in DARK
        // mode returns theme_dark, and any mode other than DARK or LIGHT returns theme_default.
        return AppDispatchers.skinState.first()?.getDisplayName()
            ?: when (ThemeManager.currentTheme) {
                ThemeMode.DARK -> activity.getString(R.string.theme_dark)
                ThemeMode.LIGHT -> activity.getString(R.string.theme_light)
                else -> activity.getString(R.string.theme_default)
            }
    }
}
