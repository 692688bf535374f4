/*
 * nonScaledSp divides by fontScale before the platform multiplies it back. At fontScale 1.3,
 * 13.nonScaledSp is 10 sp and draws as large as 13 sp at scale 1.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of this many sp that does not grow or shrink with the system font scale. */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

/** A text size of [value] sp, which follows the system font scale. */
fun scaledSp(value: Int): TextUnit = value.sp
