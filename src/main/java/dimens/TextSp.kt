package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many sp, as a text size: `14.textSp`. */
val Int.textSp: TextUnit get() = this.sp
