/*
 * Draws a before/after split view: the source bitmap left of a vertical divider at the progress
 * fraction of the width, the target bitmap right of it, then a white divider line and a drag-thumb
 * drawable. progressState is read on every draw, so changing it moves the split. Both halves are
 * placed through calculateFitRect with horizontal fraction bounds [0, progress] and [progress, 1].
 */
package app.enhance2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import instagram.video.downloader.story.saver.ig.R

class ComparisonCanvasDrawer(
        private val sourceBitmap: Bitmap,
        private val targetBitmap: Bitmap,
        private val progressState: MutableState<Float>,
        private val context: Context
) : Function1<DrawScope, Unit> {

    override fun invoke(
            p1: DrawScope
    ) {
        val drawScope = p1

        val totalWidth = drawScope.size.width
        val totalHeight = drawScope.size.height

        val sourceWidthFit = sourceBitmap.width.toFloat()
        val sourceHeightFit = sourceBitmap.height.toFloat()
        val targetWidthFit = targetBitmap.width.toFloat()
        val targetHeightFit = targetBitmap.height.toFloat()

        val progressConstrastState = progressState
        // Left of the divider: source bitmap
        val sourceCropRect = calculateFitRect(totalWidth, totalHeight, sourceWidthFit, sourceHeightFit, 0f, progressConstrastState.value)
        val matrix = Matrix()
        // Scales the source so its leftmost progress fraction lands exactly on sourceCropRect. The
        // whole bitmap goes through this matrix without clipping, and the target drawn next is
        // painted over it.
        matrix.setRectToRect(RectF(0f, 0f, sourceBitmap.width * progressConstrastState.value, sourceBitmap.height.toFloat()), sourceCropRect, Matrix.ScaleToFit.FILL)
        val canvas = drawScope.drawContext.canvas.nativeCanvas
        canvas.drawBitmap(sourceBitmap, matrix, null)

        // Right of the divider: target bitmap
        val targetSrcRect = Rect((progressConstrastState.value * targetBitmap.width).toInt(), 0, targetBitmap.width, targetBitmap.height)
        val targetCropRect = calculateFitRect(totalWidth, totalHeight, targetWidthFit, targetHeightFit, progressConstrastState.value, 1.0f)
        val canvas2 = drawScope.drawContext.canvas.nativeCanvas
        canvas2.drawBitmap(targetBitmap, targetSrcRect, targetCropRect, null)
        val canvas3 = drawScope.drawContext.canvas
        val resources = context.resources
        val theme = context.theme
        // If the thumb drawable cannot be loaded, the method returns here, after both bitmaps are
        // drawn but before the divider line and thumb.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ai_enhance_drag_thumb, theme) ?: return
        val mSize = 2f
        // The divider stroke is 2 dp, converted to pixels with the draw scope's density.
        val thumb2 = with(drawScope) { mSize.dp.toPx() }
        val circleLeft = progressConstrastState.value * totalWidth
        val thumb2Center = thumb2 / mSize
        val sourceTop = sourceCropRect.top
        val sourceBottom = sourceCropRect.bottom
        val ovalLeft = (circleLeft - thumb2Center) - thumb2Center
        val sectorWidth = (circleLeft - thumb2Center) + thumb2
        drawScope.drawLine(
                color = Color.White,
                start = Offset(ovalLeft, sourceTop),
                end = Offset(sectorWidth, sourceBottom),
                strokeWidth = thumb2
        )

        // Thumb sits on the divider at 5/6 of the image height
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val thumbLeft = (progressConstrastState.value * totalWidth) - (drawableWidth / 2)
        // Example: top 100 and bottom 700 give 600 × 5/6 + 100 = 600, minus half the drawable
        // height so the thumb is centred there. thumbLeft likewise centres it on the divider x.
        val thumbTop = (sourceBottom - sourceTop) * 5 / 6 + sourceTop - (drawableHeight / 2)
        drawable.setBounds(
                thumbLeft.toInt(),
                thumbTop.toInt(),
                (thumbLeft + drawableWidth).toInt(),
                (thumbTop + drawableHeight).toInt()
        )
        drawable.draw(canvas3.nativeCanvas)
    }
}
