package app.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This size in sp. */
fun Int.widgetTextSize(): TextUnit = this.sp
