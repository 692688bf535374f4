/*
 * Strokes a dashed rounded rectangle in the theme's divider color around the whole draw area, with
 * sizes given in dp.
 */
package aigc.hottemplate

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme

/**
 * 在内容后面绘制虚线圆角边框。
 */
class DashedBorderDrawer(private val colors: AppColorScheme) {

    operator fun invoke(scope: DrawScope) = with (scope) {
        val strokeWidth = 1.dp.toPx()
        val dashLength = 6.dp.toPx()
        val gapLength = 4.dp.toPx()
        val radius = 12.dp.toPx()

        val color = colors.divider

        // The stroke is centered on the path, so the rect is inset by half the stroke on each
        // side; at 2x density a 2 px stroke gives topLeft (1,1) and a size 2 px smaller, which
        // keeps the stroke inside the bounds.
        drawRoundRect(
            color = color,
            topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
            size = Size(size.width - strokeWidth, size.height - strokeWidth),
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(
                width = strokeWidth,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dashLength, gapLength),
                    phase = 0f
                )
            )
        )
    }

}
