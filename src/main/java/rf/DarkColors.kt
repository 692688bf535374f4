package rf

import androidx.compose.ui.graphics.Color

object DarkColors {
    val darkDivider: Color = Color(4281545011L)

    /**
     * Background and text reuse Color.Black and Color.White, swapped relative to LightColors.
     */
    val darkBackground: Color = Color.Black

    val darkDialogBg: Color = Color(4279900698L)

    val darkText: Color = Color.White

    val darkSelectable: Color = Color(352321535)

    val darkSubText: Color = Color(4288255897L)

    val darkError: Color = Color(4293412681L)
}
