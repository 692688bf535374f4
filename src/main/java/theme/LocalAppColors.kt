/*
 * Builds a ScreenColors from LocalAppColorScheme each time current is read, so the screens get
 * colours that follow the theme. Several names share one scheme colour: cardBackground,
 * chipBackground and tabBackground are all tabBg, and background and homeBackground are both
 * pageBg. textOnPrimary is a fixed white in both themes.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColorScheme

/** The colours the AI, history and home screens read under these names. */
class ScreenColors(
    val primary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textOnPrimary: Color,
    val background: Color,
    val cardBackground: Color,
    val chipBackground: Color,
    val sheetBackground: Color,
    val imagePlaceholder: Color,
    val tabBackground: Color,
    val tabSelectedBackground: Color,
    val tabSelectedText: Color,
    val tabUnselectedText: Color,
    val bannerBackground: Color,
    val homeBackground: Color,
) {
    /**
     * A getter, not a stored copy, so accent always equals primary.
     */
    val accent: Color get() = primary
}

/** Reads [ScreenColors] from the app's current colour scheme, so they follow the light or dark theme. */
object LocalAppColors {
    /**
     * Only reads the composition local, so a new ScreenColors is built on every read, and repeated
     * reads give equal but separate objects.
     */
    val current: ScreenColors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = LocalAppColorScheme.current
            return ScreenColors(
                primary = scheme.primary,
                textPrimary = scheme.mainText,
                textSecondary = scheme.subTextColor,
                textOnPrimary = Color.White,
                background = scheme.pageBg,
                cardBackground = scheme.tabBg,
                chipBackground = scheme.tabBg,
                sheetBackground = scheme.dialogBg,
                imagePlaceholder = scheme.buttonDisableBg,
                tabBackground = scheme.tabBg,
                tabSelectedBackground = scheme.tabItemBgSelected,
                tabSelectedText = scheme.tabTextSelected,
                tabUnselectedText = scheme.tabTextUnSelected,
                bannerBackground = scheme.darkerPageBg,
                homeBackground = scheme.pageBg,
            )
        }
}
