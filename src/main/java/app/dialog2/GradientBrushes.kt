/*
 * Shares one linear gradient brush across three opaque colors, running by default from the
 * top-left to the bottom-right.
 */
package app.dialog2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBrushes {
    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFF9D29),
            Color(0xFFFF3030),
            Color(0xFF8D3CC3)
        )
    )
}
