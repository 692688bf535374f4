/*
 * Shared Compose colours named white and black, each built from a packed integer colour value.
 */
package rf

import androidx.compose.ui.graphics.Color

object BaseColors {
    val white: Color = Color(1308622847)

    val black: Color

    init {
        Color(2164260863L)
        Color(3439329279L)
        Color(1711276032)
        black = Color(1291845632)
        Color(1711276032)
        Color(2147483648L)
        Color(2566914048L)
    }
}
