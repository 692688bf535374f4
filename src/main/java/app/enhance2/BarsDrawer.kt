package app.enhance2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a border that fills clockwise as progress goes from 0 to 100. Values below 0 draw no
 * highlight, and values above 100 draw the full border.
 */
class BarsDrawer(
    val strokeWidth: Dp,
    val barColor: Color,
    val highlightColor: Color,
    val progress: Int,
) : (DrawScope) -> Unit
{
    override fun invoke(canvas: DrawScope) {
        val size = canvas.size
        val strokePx = with(canvas) { strokeWidth.toPx() }

        // The full base rectangle is drawn first so the highlight strips paint over it.
        canvas.drawRect(
            color = barColor,
            size = size
        )
        // Each edge covers a quarter of the progress, going clockwise from the top left corner.
        // Top edge, filled from left to right.
        canvas.drawRect(
            color = highlightColor,
            size = Size((progress / 25f).coerceIn(0f, 1f) * size.width, strokePx)
        )
        // Right edge, filled from top to bottom.
        canvas.drawRect(
            color = highlightColor,
            topLeft = Offset(size.width - strokePx, 0f),
            size = Size(strokePx, ((progress - 25) / 25f).coerceIn(0f, 1f) * size.height)
        )
        // Bottom edge, filled from right to left.
        val bottomWidth = ((progress - 50) / 25f).coerceIn(0f, 1f) * size.width
        // For progress 60, bottomWidth is 0.4 of the width. It is anchored at the right edge, so
        // it grows leftward.
        canvas.drawRect(
            color = highlightColor,
            topLeft = Offset(size.width - bottomWidth, size.height - strokePx),
            size = Size(bottomWidth, strokePx)
        )
        // Left edge, filled from bottom to top.
        val leftHeight = ((progress - 75) / 25f).coerceIn(0f, 1f) * size.height
        canvas.drawRect(
            color = highlightColor,
            topLeft = Offset(0f, size.height - leftHeight),
            size = Size(strokePx, leftHeight)
        )
    }
}
