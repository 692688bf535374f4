package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.AnnotatedString
import app.graphics.Color2
import app.skin.ThemeManager
import rf.ColorScheme
import rf.DarkColors
import rf.ThemeDefaults
import rf.ThemeDefaults.LocalColorScheme
import app.ui.theme.LocalDownloaderColorScheme
import app.ui.theme.dark.darkDownloaderColorScheme
import kotlinx.coroutines.yield

/**
 * Application theme provider that wraps the app content.
 *
 * Provides:
 * - AppColorScheme (semantic colors)
 * - ColorScheme (theme-aware colors for dark/light mode)
 * - DownloaderColorScheme (downloader-specific semantic colors)
 * - AppTypography (typography system)
 */
object AppTheme {
    /**
     * Provides the app theme with semantic color scheme and typography.
     *
     * Provides multiple theme systems:
     * - [AppColorScheme]: semantic colors (LocalAppColorScheme)
     * - ColorScheme: theme-aware colors (LocalColorScheme)
     * - DownloaderColorScheme: downloader-specific semantic colors (LocalDownloaderColorScheme)
     * - [AppTypography]: typography system (LocalAppTypography)
     *
     * @param colorSchemeProvider Supplies the [AppColorScheme] to use.
     *   Defaults to the scheme of the current context's theme ([createAppColorScheme]).
     * @param content The composable content to display within the theme.
     */
    @Composable
    fun ProvideAppTheme(
        colorSchemeProvider: @Composable () -> AppColorScheme = { createAppColorScheme() },
        content: @Composable () -> Unit,
    ) {
        // The provider is composable, so it runs inside this composition and may read composition
        // locals.
        val appColorScheme = colorSchemeProvider()

        // Theme-aware ColorScheme for dark/light mode
        val colorScheme = if (ThemeManager.isDarkTheme()) {
            // Each scheme reads ThemeManager.isDarkTheme() on its own, so a custom
            // colorSchemeProvider changes only LocalAppColorScheme. ColorScheme and
            // DownloaderColorScheme still follow ThemeManager.
            ColorScheme(
                isDarkTheme = true,
                primary = Color2(0xFFEE3E69),
                divider = DarkColors.darkDivider,
                background = DarkColors.darkBackground,
                dialogBg = DarkColors.darkDialogBg,
                mainText = DarkColors.darkText,
                selectableBoxDefaultBackground = DarkColors.darkSelectable,
                darkIconTint = Color2.White,
                subText = DarkColors.darkSubText,
                iconTint = Color2.White,
                errorText = DarkColors.darkError
            )
        } else {
            // Unlike the dark scheme, light mode leaves both icon tints null.
            ThemeDefaults.createDefaultScheme(primary = Color2(0xFFEE3E69))
        }

        // Determine which DownloaderColorScheme to use
        val downloaderColorScheme = if (ThemeManager.isDarkTheme()) {
            // Dark mode always uses this fixed scheme and ignores any DownloaderColorScheme
            // provided by an enclosing scope.
            darkDownloaderColorScheme
        } else {
            // In light mode the scheme already provided by an enclosing scope, or the local's
            // default, is passed through unchanged. Only dark mode replaces it with a fixed
            // scheme.
            LocalDownloaderColorScheme.current
        }

        // Typography is re-provided as the current value, so this wrapper never changes it. A
        // different AppTypography must be provided by an enclosing scope.
        CompositionLocalProvider(
            LocalAppColorScheme provides appColorScheme,
            LocalColorScheme provides colorScheme,
            LocalDownloaderColorScheme provides downloaderColorScheme,
            LocalAppTypography provides LocalAppTypography.current,
            content = content,
        )
    }

    /**
     * Checks if the given AnnotatedString contains a LinkAnnotation overlapping its text.
     */
    fun hasLinkAnnotation(annotatedString: AnnotatedString): Boolean {
        val textLength = annotatedString.text.length
        // Only LinkAnnotation items count, and only when their range meets the text's range.
        return annotatedString.hasLinkAnnotations(0, textLength)
    }

    /**
     * Yields the thread of the current coroutine to other coroutines on the same dispatcher.
     */
    suspend fun yieldNow() = yield()
}
