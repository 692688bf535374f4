package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** A filter that paints an image's visible pixels in [color], as icon tints do. */
fun toColorFilter(color: Color): ColorFilter = ColorFilter.tint(color)
