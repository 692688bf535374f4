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

import app.colors.AppColorScheme
import rf.DarkColors
import rf.LightColors
import rf.ThemeDefaults

import app.compose.o4_2

import font.g_2
import font.q_2

import app.media4.i_2

import app.graphics.j0_2

object ThemeOptionsScreen {

    /**
     * Only bodyLarge is set; every other text style keeps the Material defaults.
     */
    val defaultTextStyle = Typography(
        bodyLarge = TextStyle(
            fontFamily = g_2.b,
            fontSize = 16.sp,
            fontWeight = q_2.i
        )
    )

    /**
     * Wraps content in the theme picked by the stored type and colour entity, and recomposes when
     * either flow emits.
     */
    @Composable
    fun ThemedContent(
        content: @Composable () -> Unit,
        themeOptionsSupplier: ThemeSettings
    ) {
        // The lifecycle-aware collection stops taking updates while the lifecycle is below
        // STARTED.
        val themeType by themeOptionsSupplier.themeTypeFlow()
            .collectAsStateWithLifecycle()
        // Normalized before the when below, which sends anything other than 1 or 2 to the system
        // setting.
        val normalizedThemeType = themeOptionsSupplier.normalizeType(themeType)
        // 1 forces the light theme, 2 the dark theme; any other value follows the system night mode
        val isDarkTheme = when (normalizedThemeType) {
            1 -> false
            2 -> true
            else -> (LocalConfiguration.current.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }

        val colorSchemeEntity by themeOptionsSupplier.entityFlow()
            .collectAsStateWithLifecycle()
        val normalizedColorSchemeEntity = themeOptionsSupplier.normalizeEntity(colorSchemeEntity)

        val colorScheme = if (isDarkTheme) {
            // A zero background counts as unset, so DEFAULT's 0 falls back to the built-in dark
            // colour.
            val background = if (normalizedColorSchemeEntity.backgroundDark != 0) {
                Color(normalizedColorSchemeEntity.backgroundDark)
            } else {
                DarkColors.darkDivider
            }
            val darkScheme = AppColorScheme(
                isDark = true,
                primary = Color(normalizedColorSchemeEntity.primaryDark),
                onPrimary = DarkColors.darkPrimary,
                background = background,
                onBackground = DarkColors.darkBackground,
                error = DarkColors.darkDialogBg,
                onError = DarkColors.darkSelectable,
                selectable = j0_2.d,
                onSelectable = DarkColors.darkError,
                divider = j0_2.d,
                onDivider = DarkColors.darkText
            )
            // When set, dialogs share the chosen background, including the fallback.
            if (normalizedColorSchemeEntity.alsoApplyToDialogBackground) darkScheme.withDialogBg(background) else darkScheme
        } else {
            val background = if (normalizedColorSchemeEntity.background != 0) {
                Color(normalizedColorSchemeEntity.background)
            } else {
                LightColors.lightPrimary
            }
            // The light scheme starts from the defaults, with only primary and background
            // overridden.
            val lightScheme = ThemeDefaults.createDefaultScheme(
                primary = Color(normalizedColorSchemeEntity.primary),
                background = background
            )
            if (normalizedColorSchemeEntity.alsoApplyToDialogBackground) lightScheme.withDialogBg(background) else lightScheme
        }

        // MaterialTheme gets only primary and background from the app scheme; its other roles keep
        // the library defaults for that mode.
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

        MaterialTheme(
            colorScheme = selectedButtonStyle,
            typography = defaultTextStyle
        ) {
            // Nested inside MaterialTheme, so content sees both the Material scheme and the full
            // app scheme through LocalAppColorScheme.
            CompositionLocalProvider(
                ThemeDefaults.LocalAppColorScheme provides colorScheme,
                o4_2.c provides i_2(0),
                content = content
            )
        }
    }
}
