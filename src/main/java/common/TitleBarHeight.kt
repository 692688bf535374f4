package common

import androidx.compose.ui.unit.dp

/** Height of the pages' title bars (the back arrow row, and the bars that replace it). */
val TitleBarHeight = 48.dp
