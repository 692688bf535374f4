/*
 * Light-theme palette read by ThemeDefaults: a white background that the dialog background reuses,
 * black main text, and packed integer values for divider, selectable, subtext and error.
 */
package rf

import androidx.compose.ui.graphics.Color

object LightColors {
    val lightDivider: Color = Color(4293650667L)

    val lightBackground: Color = Color.White

    val lightDialogBg: Color = lightBackground

    val lightMainText: Color = Color.Black

    val lightSelectable: Color = Color(167772160)

    val lightSubText: Color = Color(4286611072L)

    val lightError: Color

    init {
        Color(4280725290L)
        Color(4288256409L)
        lightError = Color(4293412681L)
    }
}
