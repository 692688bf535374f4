/*
 * Draws a circular progress indicator into a DrawScope. It paints a filled core disc, then a full
 * ring track around it, then a clockwise arc for the current progress, and finally a centered
 * icon. Later shapes paint over earlier ones. Because the class is itself a (DrawScope) -> Unit,
 * it can be passed wherever a draw lambda is expected. It reads progress.value on every
 * invocation, so each redraw reflects the State's current value.
 */
package app.recommend

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp

internal class DrawProgressRing(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val icon: TextLayoutResult,
    private val progress: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(
        params: DrawScope
    ) {
        with(params) {
            val center = size.center
            val radius = size.minDimension / 2f

            // rTrack is the stroke's centerline, so the stroke's outer edge touches the bounds,
            // and rCore stops at its inner edge; e.g. a 100px box with a 10px stroke gives radius
            // 50, rTrack 45, rCore 40.
            val rTrack = radius - strokeWidth.toPx() / 2f
            val rCore = rTrack - strokeWidth.toPx() / 2f

            // 1) 填充的底圈
            drawCircle(
                color = trackColor,
                radius = rCore,
                center = center
            )

            // 2) 进度背景描边
            drawCircle(
                color = backgroundColor,
                radius = rTrack,
                center = center,
                style = Stroke(width = strokeWidth.toPx())
            )

            // 3) 顺时针进度描边（round cap）
            val sweep = 360f * progress.value
            // Progress 0.25 gives a 90° sweep; no arc is drawn at zero or negative progress.
            if (sweep > 0f) {
                // Insetting the bounds by half the stroke puts the arc's centerline on rTrack in a
                // square area; 270° is the top, since angles run clockwise from three o'clock.
                drawArc(
                    color = progressColor,
                    startAngle = 270f,         // 顶部起算
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = Offset(
                        strokeWidth.toPx() / 2f,
                        strokeWidth.toPx() / 2f
                    ),
                    size = Size(
                        size.width - strokeWidth.toPx(),
                        size.height - strokeWidth.toPx()
                    ),
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Round
                    )
                )
            }

            // Subtracting half the measured text size centers the icon on the ring.
            drawText(
                icon,
                topLeft = Offset(
                    center.x - icon.size.width / 2f,
                    center.y - icon.size.height / 2f
                )
            )
        }
    }
}
