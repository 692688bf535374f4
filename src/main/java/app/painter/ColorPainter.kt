/*
 * Paints one solid color and applies alpha and color filter itself, so the base Painter never
 * creates a layer paint for it. Equality and hash depend only on the color.
 */
package app.painter

import app.draw.DrawScope
import app.graphics.Color2
import app.graphics.VipManager

internal class ColorPainter(private val color: Long) : Painter() {
  private var paintAlpha = 1.0F
  private var paintColorFilter: VipManager? = null
  // both packed dimensions are NaN: no intrinsic size
  override val intrinsicSize: Long = 9205357640488583168L
  /**
   * Returning true tells Painter.configureAlpha that this class applies the value, so no Paint is
   * created and hasLayer is left unchanged.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    paintAlpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: VipManager?): Boolean {
    paintColorFilter = colorFilter
    return true
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is ColorPainter) {
      return false
    } else if (!Color2.isSameColor(this.color, (other as ColorPainter).color)) {
      return false
    } else {
      return true
    }
  }

  override fun hashCode(): Int {
    return color.hashCode()
  }

  /**
   * The stored alpha and filter are passed straight to the draw call, not applied through a saved
   * layer.
   */
  override fun onDraw(drawScope: DrawScope) {
    // 86 marks the arguments left at their defaults
    drawScope.drawArcWithDefaults(
      color, 0L, 0L, paintAlpha, paintColorFilter, 86
    )
  }

  override fun toString(): String {
    return "ColorPainter(color=" + Color2.toColorString(this.color) + ")"
  }
}
