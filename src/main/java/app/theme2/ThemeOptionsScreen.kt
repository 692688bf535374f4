/*
 * Applies user theme settings to Compose content. ThemedContent collects the theme type and the
 * color scheme from ThemeSettings, normalizes both, and picks dark or light from the type or from
 * the system night mode. It builds the app's ColorScheme, using default backgrounds where the
 * stored ones are 0 and optionally copying the background to dialogs. It then derives a Material 3
 * scheme from that scheme's primary and background colors. Both schemes reach the content, and
 * each emission of either flow recomposes it with the new colors.
 */
package app.theme2

import android.content.res.Configuration

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import rf.ColorScheme
import rf.DarkColors
import rf.LightColors
import rf.ThemeDefaults

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight


object ThemeOptionsScreen {

    /**
     * Only bodyLarge is set here (16sp, medium weight, default font), and every other text style
     * keeps its Material default.
     */
    val defaultTextStyle = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    )

    @Composable
    fun ThemedContent(
        content: @Composable () -> Unit,
        themeOptionsSupplier: ThemeSettings
    ) {
        // The flow is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes this function.
        val themeType by themeOptionsSupplier.themeTypeFlow
            .collectAsStateWithLifecycle()
        val normalizedThemeType = themeOptionsSupplier.normalizeType(themeType)
        // 1 forces the light theme, 2 the dark theme; any other value follows the system night mode
        val isDarkTheme = when (normalizedThemeType) {
            1 -> false
            2 -> true
            else -> (LocalConfiguration.current.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }

        val colorSchemeEntity by themeOptionsSupplier.entityFlow
            .collectAsStateWithLifecycle()
        // Below, a background of 0 means unset, but primary and primaryDark go straight to Color
        // with no fallback.
        val normalizedColorSchemeEntity = themeOptionsSupplier.normalizeEntity(colorSchemeEntity)

        val colorScheme = if (isDarkTheme) {
            // For example, a backgroundDark of 0 falls back to DarkColors.darkBackground, while
            // any nonzero ARGB Int is used as it is.
            val background = if (normalizedColorSchemeEntity.backgroundDark != 0) {
                Color(normalizedColorSchemeEntity.backgroundDark)
            } else {
                DarkColors.darkBackground
            }
            val darkScheme = ColorScheme(
                isDarkTheme = true,
                primary = Color(normalizedColorSchemeEntity.primaryDark),
                divider = DarkColors.darkDivider,
                background = background,
                dialogBg = DarkColors.darkDialogBg,
                mainText = DarkColors.darkText,
                selectableBoxDefaultBackground = DarkColors.darkSelectable,
                darkIconTint = Color.White,
                subText = DarkColors.darkSubText,
                iconTint = Color.White,
                errorText = DarkColors.darkError
            )
            // When the flag is set, withDialogBg receives the chosen background to use as the
            // dialog background.
            if (normalizedColorSchemeEntity.alsoApplyToDialogBackground) ColorScheme.withDialogBg(darkScheme, background) else darkScheme
        } else {
            val background = if (normalizedColorSchemeEntity.background != 0) {
                Color(normalizedColorSchemeEntity.background)
            } else {
                LightColors.lightBackground
            }
            // Light mode passes only primary and background to ThemeDefaults.createDefaultScheme,
            // whereas dark mode sets every ColorScheme field explicitly.
            val lightScheme = ThemeDefaults.createDefaultScheme(
                primary = Color(normalizedColorSchemeEntity.primary),
                background = background
            )
            if (normalizedColorSchemeEntity.alsoApplyToDialogBackground) ColorScheme.withDialogBg(lightScheme, background) else lightScheme
        }

        // The Material scheme copies only primary and background from the app scheme, so all other
        // Material roles keep the library's dark or light defaults.
        val selectedButtonStyle = if (isDarkTheme) {
            darkColorScheme(
                primary = colorScheme.primary,
                background = colorScheme.background
            )
        } else {
            lightColorScheme(
                primary = colorScheme.primary,
                background = colorScheme.background
            )
        }

        // The typography applies only through MaterialTheme, while LocalColorScheme carries the
        // fuller set of app colors.
        MaterialTheme(
            colorScheme = selectedButtonStyle,
            typography = defaultTextStyle
        ) {
            // Nested inside MaterialTheme, so content sees both the Material scheme and the full
            // app scheme through LocalColorScheme.
            CompositionLocalProvider(
                ThemeDefaults.LocalColorScheme provides colorScheme,
                content = content
            )
        }
    }
}
