/*
 * Moves a popup's offset by each vertical drag delta, snapping without animation so that the popup
 * follows the finger.
 */
package welfare.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelfareSwipeDragHandler(
    private val scope: CoroutineScope,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>
) {
    fun onDrag(change: PointerInputChange, dragAmount: Float) {
        scope.launch {
            // snapTo suspends, hence the launch; it also cancels any running animation, and a drag
            // of -30 from -100 sets the offset to -130.
            offsetAnimatable.snapTo(offsetAnimatable.value + dragAmount)
        }
    }
}
