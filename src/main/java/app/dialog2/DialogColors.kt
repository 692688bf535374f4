/*
 * Holds one fixed opaque color, named as the dialog background.
 */
package app.dialog2

import androidx.compose.ui.graphics.Color

object DialogColors {
    val backgroundColor = Color(0xFFEBE8EB)
}
