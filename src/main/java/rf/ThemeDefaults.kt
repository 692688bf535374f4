/*
 * Builds the default light ColorScheme and provides it through a composition local, plus a helper
 * that turns a colour into a brush.
 */
package rf

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object ThemeDefaults {
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf {
        createDefaultScheme()
    }

    @JvmStatic
    fun createDefaultScheme(
        primary: Color = Color.Transparent,
        background: Color = LightColors.lightBackground,
    ) = ColorScheme(
        isDarkTheme = false,
        primary = primary,
        divider = LightColors.lightDivider,
        background = background,
        dialogBg = LightColors.lightDialogBg,
        mainText = LightColors.lightMainText,
        selectableBoxDefaultBackground = LightColors.lightSelectable,
        darkIconTint = null,
        subText = LightColors.lightSubText,
        iconTint = null,
        errorText = LightColors.lightError,
    )

    @JvmStatic
    fun toBrush(color: Color): Brush {
        return SolidColor(color)
    }
}
