package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import app.graphics.Color2
import app.palette.ColorsPlayground
import app.skin.ThemeManager
import rf.ColorScheme
import rf.ThemeDefaults.LocalColorScheme
import app.ui.theme.DownloaderPalette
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
     *   Defaults to a scheme based on [ThemeManager.isDarkTheme].
     * @param content The composable content to display within the theme.
     */
    @Composable
    fun ProvideAppTheme(
        colorSchemeProvider: @Composable () -> AppColorScheme = {
            if (ThemeManager.isDarkTheme()) {
                // Every field maps one-to-one from DarkTokens. Keep this field list in step with
                // the light branch.
                AppColorScheme(
                    background = DarkTokens.background,
                    backgroundSecondary = DarkTokens.backgroundSecondary,
                    backgroundTertiary = DarkTokens.backgroundTertiary,
                    accent = DarkTokens.accent,
                    label = DarkTokens.label,
                    labelSecondary = DarkTokens.labelSecondary,
                    labelTertiary = DarkTokens.labelTertiary,
                    labelQuaternary = DarkTokens.labelQuaternary,
                    separator = DarkTokens.separator,
                    success = DarkTokens.success,
                    warning = DarkTokens.warning,
                    error = DarkTokens.error,
                    info = DarkTokens.info
                )
            } else {
                // Mirrors the dark branch field for field, using LightTokens instead.
                AppColorScheme(
                    background = LightTokens.background,
                    backgroundSecondary = LightTokens.backgroundSecondary,
                    backgroundTertiary = LightTokens.backgroundTertiary,
                    accent = LightTokens.accent,
                    label = LightTokens.label,
                    labelSecondary = LightTokens.labelSecondary,
                    labelTertiary = LightTokens.labelTertiary,
                    labelQuaternary = LightTokens.labelQuaternary,
                    separator = LightTokens.separator,
                    success = LightTokens.success,
                    warning = LightTokens.warning,
                    error = LightTokens.error,
                    info = LightTokens.info
                )
            }
        },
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
                isDark = true,
                magenta = Color2(0xFFEE3E69),
                highlight = DownloaderPalette.labelTertiary,
                textLight = DownloaderPalette.successGreen,
                background = DownloaderPalette.backgroundDark,
                border = ColorsPlayground.baseColor,
                textWhite = DownloaderPalette.textDark,
                inputBackground = ColorsPlayground.baseColor,
                buttonBackground = DownloaderPalette.buttonBackgroundDark,
                shadow = ColorsPlayground.baseColor,
                backgroundCard = ColorsPlayground.baseColor
            )
        } else {
            // Unlike the dark scheme, light mode leaves inputBackground and shadow null.
            ColorScheme(
                isDark = false,
                magenta = Color2(0xFFEE3E69),
                highlight = DownloaderPalette.mutedGray,
                textLight = ColorsPlayground.baseColor,
                background = ColorsPlayground.baseColor,
                border = ColorsPlayground.secondaryColor,
                textWhite = DownloaderPalette.lightText,
                inputBackground = null,
                buttonBackground = DownloaderPalette.primaryBlue,
                shadow = null,
                backgroundCard = ColorsPlayground.secondaryColor
            )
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
        // Null annotations yield false. Only LinkAnnotation items count, and only when their range
        // meets the text's range.
        return annotatedString.annotations?.any { annotation ->
            annotation.item is LinkAnnotation &&
                    intersect(0, textLength, annotation.start, annotation.end)
        } ?: false
    }

    /**
     * Yields the thread of the current coroutine to other coroutines on the same dispatcher.
     */
    suspend fun yieldNow() = yield()
}
