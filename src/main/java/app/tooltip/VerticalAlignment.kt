/*
 * Finds the vertical offset of a placeable within the height packed in size. It keeps margin
 * pixels clear at the top and bottom when the placeable fits, and otherwise centers it.
 */
package app.tooltip

import app.actions.BiasAlignment
import app.activity.DurationValidator
import androidx.core.math.MathUtils
import app.media4.Density

internal class VerticalAlignment(
  private val alignment: BiasAlignment.BiasVertical,

  private val margin: Int
) : Vertical {

  override fun calculateOffset(density: Density, size: Long, placeableSize: Int): Int {
    // the lower 32 bits of the packed size hold the height
    val height = (size and 0xffffffffL).toInt()
    // With height 100 and margin 10, a placeable of 90 does not fit the 80 free pixels and is
    // centered at round(5.0) = 5. A placeable of 30 takes the alignment result clamped to 10..60.
    return if (placeableSize >= height - margin * 2) {
      Math.round((1.0F + 0.0F) * ((height - placeableSize) / 2.0F))
    } else {
      MathUtils.clamp(
        alignment.align(placeableSize, height),
        margin,
        height - margin - placeableSize
      )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is VerticalAlignment) {
      return false
    } else {
      if (alignment != other.alignment) {
        return false
      } else {
        return margin == other.margin
      }
    }
  }

  /**
   * Hashes the alignment's bias, matching equals, which compares the alignment itself.
   */
  override fun hashCode(): Int {
    return alignment.bias.hashCode() * 31 + margin.hashCode()
  }

  override fun toString(): String {
    return DurationValidator.appendTo(
      StringBuilder("Vertical(alignment=").append(alignment).append(", margin="),
      margin,
      ')'
    )
  }
}
