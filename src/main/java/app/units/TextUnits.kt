/*
 * Wraps the Compose Int.sp extension in a plain object function.
 */
package app.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text units in sp. */
object TextUnits {
    fun sp(value: Int): TextUnit = value.sp
}
