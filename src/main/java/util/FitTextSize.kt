package util

import android.content.res.Resources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [size] sp kept at its designed size: the system font scale is divided out. */
fun getFitTextSize(size: Int): TextUnit = (size / Resources.getSystem().configuration.fontScale).sp
