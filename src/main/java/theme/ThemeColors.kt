/*
 * Maps the login and VIP sheets' colour names onto LocalAppColorScheme, read again on each access
 * of current. Every colour but pink comes from the scheme. pink is a fixed ARGB constant, the same
 * in the light and dark themes.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColorScheme

/** The colours the login and VIP sheets read under these names. */
class ThemeColors(
    val commonText: Color,
    val text1: Color,
    val commonHint: Color,
    val detailsTopBtcBg: Color,
    val gradientStart: Color,
    val pink: Color,
    val dividerColor: Color,
)

/** Reads [ThemeColors] from the app's current colour scheme, so they follow the light or dark theme. */
object LocalThemeColors {
    /**
     * commonHint uses grayText, detailsTopBtcBg uses the dialog background, and gradientStart uses
     * the scheme's primary.
     */
    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = LocalAppColorScheme.current
            return ThemeColors(
                commonText = scheme.mainText,
                text1 = scheme.subTextColor,
                commonHint = scheme.grayText,
                detailsTopBtcBg = scheme.dialogBg,
                gradientStart = scheme.primary,
                // colorAccent
                pink = Color(0xFFEE3F69),
                dividerColor = scheme.divider,
            )
        }
}
