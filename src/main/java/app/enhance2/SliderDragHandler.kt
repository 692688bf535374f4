/*
 * Turns horizontal drags into a slider fraction between 0.001 and 1 by scaling each drag by the
 * element width.
 */
package app.enhance2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderDragHandler(
    val size: PointerInputScope,
    val progress: MutableState<Float>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(input: PointerInputChange, delta: Offset) {
        input.consume()
        // Example: width 200, drag +50 from 0.3 gives 0.55. Dragging far left clamps to 0, then
        // becomes 0.001.
        val plus = (delta.x / size.size.width + progress.value).coerceIn(0f, 1f)
        progress.value = if (plus < 0.001f) 0.001f else plus
    }
}
