/*
 * Handles vertical drag gestures on a popup. Each drag step moves a shared animated offset through
 * WelfareSwipeDragHandler, and when the drag ends WelfareDismissAnimation decides whether to slide
 * the popup out or return it to zero. The value of expandedState serves as the popup height, and
 * it sets both the dismiss threshold and the exit target.
 */
package welfare.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelfareNoAdsSwipeHandler(
    private val scope: CoroutineScope,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val onDismiss: () -> Unit,
    private val expandedState: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A fresh drag handler is built each time this pointer-input block runs, and it shares the
        // same scope and animatable.
        val dragHandler = WelfareSwipeDragHandler(scope, offsetAnimatable)

        detectVerticalDragGestures(
            onDragEnd = {
                scope.launch {
                    WelfareDismissAnimation(
                        offsetAnimatable,
                        onDismiss,
                        expandedState
                    ).run()
                }
            },
            onVerticalDrag = dragHandler::onDrag
        )
    }

    class WelfareDismissAnimation(
        private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
        private val onDismiss: () -> Unit,
        private val expandedState: MutableState<Int>
    ) {
        suspend fun run() {
            // Dragged up past half the popup height: slide it out and dismiss; otherwise snap back
            val threshold = -expandedState.value / 2

            if (offsetAnimatable.value < threshold) {
                // The exit target lies 50 beyond the full height, for example -450 for a height of
                // 400.
                offsetAnimatable.animateTo(
                    targetValue = -expandedState.value.toFloat() - 50,
                    animationSpec = tween(durationMillis = 300)
                )
                // This runs only after animateTo returns normally; if the animation is cancelled,
                // for instance by a new drag's snapTo, the exception skips onDismiss.
                onDismiss()
            } else {
                offsetAnimatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 300)
                )
            }
        }
    }
}
