package theme

import app.skin.ThemeManager

/** The theme of the AI pages. */
object ThemeHelper {
    /** The style of the current light or dark app theme. */
    fun themeRes(): Int = ThemeManager.currentThemeStyle()
}
