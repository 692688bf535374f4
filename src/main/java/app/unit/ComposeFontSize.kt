/*
 * Wraps the Compose Int.sp extension in a plain object function.
 */
package app.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes in sp. */
object ComposeFontSize {
    fun sp(value: Int): TextUnit = value.sp
}
