/*
 * Converts plain integer sizes to sp units for Compose text.
 */
package app.ui.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in sp. */
object TextSizes {
    fun size(value: Int): TextUnit = value.sp
}
