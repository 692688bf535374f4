/*
 * Layout callback that runs while attached and not yet shown. Each call lowers offset by
 * sizeHolder.c until the result would reach sizeHolder.a. It then clamps offset to a and marks the
 * item shown. A detached layout, or one already shown, is marked shown at once.
 */
package app.dialog2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PositionTrackingHandler(
  val sizeHolder: SizeHolder,
  val shown: MutableState<Boolean>,
  val offset: MutableFloatState
) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    if (coordinates.isAttached && !shown.value) {
      val offsetValue = offset.floatValue - sizeHolder.c.value
      // Example: with offset 100, c 30 and a 20, offset goes to 70, then 40. The next result, 10,
      // is at most 20, so offset clamps to 20.
      if (offsetValue <= sizeHolder.a.value) {
        offset.floatValue = sizeHolder.a.value
        shown.value = true
      } else {
        offset.floatValue = offsetValue
      }
    } else {
      shown.value = true
    }
  }
}
