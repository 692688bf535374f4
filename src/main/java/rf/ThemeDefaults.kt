package rf

import androidx.compose.runtime.p4
import app.compose.e7_2
import app.graphics.j0_2
import app.graphics.y_2

object ThemeDefaults {
    @JvmField
    val LocalColorScheme: p4<ColorScheme> = p4(
        e7_2(2),
    )

    @JvmStatic
    fun createDefaultScheme(
        primary: Long = j0_2.f,
        background: Long = LightColors.lightBackground,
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
    fun toBrush(color: j0_2): y_2 {
        // Passes the colour's raw value to y_2 with a fixed 5.
        val value = color.a
        return y_2(value, 5)
    }
}
