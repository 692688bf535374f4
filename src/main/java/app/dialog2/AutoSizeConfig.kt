package app.dialog2

import androidx.compose.ui.unit.TextUnit

/** How a text that shrinks to fit its space starts: at [fontSize]. */
data class AutoSizeConfig(val fontSize: TextUnit)
