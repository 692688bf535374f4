package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A font size of this many sp that ignores the system font scale, so dialog texts keep their layout. */
@Composable
@ReadOnlyComposable
fun Int.fontSp(): TextUnit = (this / LocalDensity.current.fontScale).sp
