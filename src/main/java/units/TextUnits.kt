package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many scaled pixels as a text size. */
fun Int.toTextUnit(): TextUnit = this.sp

/** A text size of [value] sp. */
fun textUnitOf(value: Int): TextUnit = value.sp
