package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import rf.LightColors

/**
 * The downloader's own semantic colours, read by the task dialogs and buttons (app/task/ui):
 * the brand colour, text and outline colours, the dialog background, and the tint of drawn icons.
 */
@Immutable
class DownloaderColorScheme(
    val isDarkTheme: Boolean,
    val primary: Color,
    val primaryText: Color,
    val outline: Color,
    val dialogBackground: Color,
    val darkIconTint: Color,
)

/** The light scheme: the default of [LocalDownloaderColorScheme]. */
val lightDownloaderColorScheme = DownloaderColorScheme(
    isDarkTheme = false,
    primary = Color(0xFFEE3E69),
    primaryText = LightColors.lightMainText,
    outline = LightColors.lightDivider,
    dialogBackground = LightColors.lightDialogBg,
    darkIconTint = Color.Black,
)

/** The scheme in force: light unless a theme provides another (AppTheme provides the dark one in dark mode). */
val LocalDownloaderColorScheme = staticCompositionLocalOf { lightDownloaderColorScheme }
