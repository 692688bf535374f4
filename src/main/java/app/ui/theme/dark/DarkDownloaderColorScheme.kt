package app.ui.theme.dark

import androidx.compose.ui.graphics.Color
import app.ui.theme.DownloaderColorScheme
import rf.DarkColors

/** The dark scheme, which AppTheme provides while the app is in dark mode. */
val darkDownloaderColorScheme = DownloaderColorScheme(
    isDarkTheme = true,
    primary = Color(0xFFEE3E69),
    primaryText = DarkColors.darkText,
    outline = DarkColors.darkDivider,
    dialogBackground = DarkColors.darkDialogBg,
    darkIconTint = Color.White,
)
