/*
 * Picks the feedback sheet's text and background levels from LocalAppColorScheme each time current
 * is read, so they follow the theme. isDark is copied from the scheme's isDarkTheme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColorScheme

/**
 * Text and background levels of the feedback sheet: level 2 is the main text, 3 the secondary
 * text, 4 the hints; bgLevel2 is the fill of its input boxes.
 */
class SemiColors(
    val textLevel2: Color,
    val textLevel3: Color,
    val textLevel4: Color,
    val bgLevel2: Color,
    val isDark: Boolean,
)

/** Reads [SemiColors] from the app's current colour scheme, so they follow the light or dark theme. */
object LocalSemiColors {
    /**
     * Level 4 takes the text-field placeholder colour and bgLevel2 takes the tab background. A new
     * SemiColors is built on every read.
     */
    val current: SemiColors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = LocalAppColorScheme.current
            return SemiColors(
                textLevel2 = scheme.mainText,
                textLevel3 = scheme.subTextColor,
                textLevel4 = scheme.textFieldPlaceHolder,
                bgLevel2 = scheme.tabBg,
                isDark = scheme.isDarkTheme,
            )
        }
}
