/*
 * Turns an Int into an sp text size, either as a function or as an extension.
 */
package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of value sp. */
fun textSize(value: Int): TextUnit = value.sp

@JvmName("textSizeOf")
fun Int.textSize(): TextUnit = this.sp
