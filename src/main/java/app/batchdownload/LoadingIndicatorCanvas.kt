/*
 * Draws a circular progress indicator: a filled disc, a full ring around it, a progress arc over
 * the ring and prelaid text in the middle. All sizes come from the draw area and strokeWidth.
 * progress is read on each draw, so a changed value shows on the next draw.
 */
package app.batchdownload

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp

class LoadingIndicatorCanvas(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val progressColor: Color,
    private val indicatorColor: Color,
    private val textLayoutResult: TextLayoutResult,
    private val progress: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val centerX = size.width / 2f
            val centerY = size.height / 2f
            // The ring's stroke is centered on ringRadius, so its outer edge touches the draw
            // area's edge, and the disc stops at the ring's inner edge. For a 100 px square and an
            // 8 px stroke, ringRadius is 46 and radius is 42, so the ring covers 42 to 50.
            val ringRadius = size.minDimension / 2f - strokeWidth.toPx() / 2f
            val radius = ringRadius - strokeWidth.toPx() / 2f

            drawCircle(
                color = trackColor,
                radius = radius,
                center = Offset(centerX, centerY)
            )

            drawCircle(
                color = progressColor,
                radius = ringRadius,
                center = Offset(centerX, centerY),
                style = Stroke(width = strokeWidth.toPx())
            )

            // Progress is a fraction: 0.25 gives a 90 degree arc that starts at the top (270
            // degrees) and runs clockwise. A sweep of zero or less draws no arc.
            val sweep = progress.value * 360f
            if (sweep > 0f) {
                drawArc(
                    color = indicatorColor,
                    startAngle = 270.0f,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = Offset(strokeWidth.toPx() / 2f, strokeWidth.toPx() / 2f),
                    size = Size(size.width - strokeWidth.toPx(), size.height - strokeWidth.toPx()),
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }

            // Text is centered inside the ring
            val textSize = textLayoutResult.size
            drawText(
                textLayoutResult,
                topLeft = Offset(centerX - textSize.width / 2f, centerY - textSize.height / 2f)
            )
        }
    }
}
