/*
 * Base for drawables that draw into a given size with optional alpha and color filter. draw first
 * syncs alpha, color filter and layout direction, each only when the value has changed. A subclass
 * can take over alpha and filter by returning true from applyAlpha and applyColorFilter. Otherwise
 * a Paint is made on demand and hasLayer is set, so onDraw is wrapped in saveLayer and restore.
 * The drawing area is shrunk to the requested size before onDraw and restored afterwards.
 */
package app.painter

import androidx.room.j0_2
import app.draw.DrawScope
import app.graphics.Paint
import app.graphics.VipManager
import app.graphics.createPaint
import app.media4.LayoutDirection

abstract class Painter {
  private var alpha = 1.0F
  private var colorFilter: VipManager? = null
  private var layoutDirection = LayoutDirection.Ltr
  private var hasLayer = false
  private var paint: Paint? = null

  abstract val intrinsicSize: Long

  private val drawLambda: (DrawScope) -> Unit = { onDraw(it) }

  open fun applyAlpha(alpha: Float): Boolean {
    return false
  }

  open fun applyColorFilter(colorFilter: VipManager?): Boolean {
    return false
  }

  open fun applyLayoutDirection(layoutDirection: LayoutDirection) {
  }

  /**
   * Returns early when the alpha is unchanged. If the subclass declines it, alpha 1 clears the
   * paint's alpha and drops the layer, and any other value puts it on a lazily created Paint that
   * needs a layer.
   */
  private fun Painter.configureAlpha(alpha: Float) {
    if (this.alpha == alpha) return

    if (!applyAlpha(alpha)) {
      if (alpha == 1.0f) {
        paint?.setAlpha(alpha)
        hasLayer = false
      } else {
        (paint ?: createPaint().also { paint = it }).setAlpha(alpha)
        hasLayer = true
      }
    }

    // Stored whether or not the subclass handled it, so the next call with the same value returns
    // early.
    this.alpha = alpha
  }

  /**
   * Same pattern as configureAlpha, with null meaning no filter and no layer.
   */
  private fun Painter.configureColorFilter(colorFilter: VipManager?) {
    if (this.colorFilter == colorFilter) return

    if (!applyColorFilter(colorFilter)) {
      if (colorFilter == null) {
        paint?.setColorFilter(null)
        hasLayer = false
      } else {
        (paint ?: createPaint().also { paint = it }).setColorFilter(colorFilter)
        hasLayer = true
      }
    }

    this.colorFilter = colorFilter
  }

  private fun Painter.configureLayoutDirection(layoutDirection: LayoutDirection) {
    if (this.layoutDirection != layoutDirection) {
      applyLayoutDirection(layoutDirection)
      this.layoutDirection = layoutDirection
    }
  }

  abstract fun onDraw(drawScope: DrawScope)

  fun draw(
    drawScope: DrawScope,
    size: Long,
    alpha: Float,
    colorFilter: VipManager?
  ) {
    configureAlpha(alpha = alpha)
    configureColorFilter(colorFilter)
    configureLayoutDirection(drawScope.layoutDirection)

    // Both packed sizes hold the width's float bits in the high 32 bits and the height's in the
    // low 32.
    val targetWidth = Float.fromBits((drawScope.sizePacked shr 32).toInt())
    val sourceWidth = Float.fromBits((size shr 32).toInt())
    // For example, a scope of 100x80 and a size of 60x40 give right and bottom insets of 40,
    // leaving a 60x40 area at the top-left.
    val widthPercentToCrop = targetWidth - sourceWidth
    val targetHeight = Float.fromBits((drawScope.sizePacked and 4294967295L).toInt())
    val sourceHeight = Float.fromBits((size and 4294967295L).toInt())
    val heightPercentToCrop = targetHeight - sourceHeight

    // Don't run the layer code if we don't have to draw anything
    drawScope.drawContext.transform.inset(
      left = 0f,
      top = 0f,
      right = widthPercentToCrop,
      bottom = heightPercentToCrop
    )
    // Drawing is skipped when alpha is zero or either dimension is not positive, but the inset is
    // still undone in the else branch.
    if (alpha > 0.0f && sourceWidth > 0.0f && sourceHeight > 0.0f) {
      // The finally block reverses the inset even if onDraw throws, so the transform is left as it
      // was found.
      try {
        if (hasLayer) {
          val bounds = j0_2.a(0L, size)
          val layerScope = drawScope.drawContext.layerScope()
          val paint = paint ?: createPaint().also { paint = it }
          // restore sits in finally so that it always balances saveLayer.
          try {
            layerScope.saveLayer(bounds = bounds, paint = paint)
            onDraw(drawScope)
          } finally {
            layerScope.restore()
          }
        } else {
          onDraw(drawScope)
        }
      } finally {
        drawScope.drawContext.transform.inset(
          left = 0f,
          top = 0f,
          right = -widthPercentToCrop,
          bottom = -heightPercentToCrop
        )
      }
    } else {
      drawScope.drawContext.transform.inset(
        left = 0f,
        top = 0f,
        right = -widthPercentToCrop,
        bottom = -heightPercentToCrop
      )
    }
  }
}
