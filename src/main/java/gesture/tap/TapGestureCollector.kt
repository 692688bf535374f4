/*
 * Detects presses on a pointer input surface, launching the tap callback on each first down and
 * then treating the press as released, cancelled or held past the long-press timeout. One
 * TapCancelHandler is shared by every gesture in this coroutine scope. Each outcome sets its
 * cancelled or pressed field, unlocks its mutex and then runs the press-state action. On a long
 * hold, the gesture callback's action also runs and its state becomes true, but only if its flag
 * was set when the gesture began.
 */
package gesture.tap

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import app.enhance2.ConditionalDismissAction
import app.enhance2.SelectionChangeCallback
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectTapGestures2(
    onTap: suspend PressGestureScope.(Offset) -> Unit,
    gestureCallback: SelectionChangeCallback,
    pressState: ConditionalDismissAction
) {
    coroutineScope {
        val tap = TapCancelHandler(this@detectTapGestures2)
        awaitEachGesture {
            // The flag, state and action are read once, before the down arrives, so changes made
            // during a gesture apply only to the next one.
            val flag = gestureCallback.flag
            val state = gestureCallback.state
            val action = gestureCallback.action
            val down = awaitFirstDown()
            // Consuming the down stops other detectors from reacting to the same press.
            down.consume()
            launch { tap.reset() }
            // This is an identity check, so launching is skipped only when the caller passed
            // NoPressGesture itself.
            if (onTap !== NoPressGesture) {
                launch { onTap(tap, down.position) }
            }
            val longPressTimeout = viewConfiguration.longPressTimeoutMillis
            try {
                // Going past longPressTimeout throws PointerEventTimeoutCancellationException,
                // which leads to the catch block; with a 500 ms timeout, a 700 ms hold ends there.
                val up = withTimeout(longPressTimeout) {
                    waitForUpOrCancellation(PointerEventPass.Main)
                }
                if (up == null) {
                    // Gesture was cancelled before the pointer went up
                    launch {
                        tap.cancelled = true
                        tap.mutex.unlock(null)
                        pressState.invoke()
                    }
                } else {
                    up.consume()
                    launch {
                        tap.pressed = true
                        tap.mutex.unlock(null)
                        pressState.invoke()
                    }
                }
            } catch (e: PointerEventTimeoutCancellationException) {
                // Pointer held past the long-press timeout
                if (flag) {
                    action.invoke()
                    state.value = true
                }
                // Every event is consumed until release, so the held pointer does not reach other
                // handlers.
                consumeUntilUp()
                launch {
                    tap.pressed = true
                    tap.mutex.unlock(null)
                    pressState.invoke()
                }
            }
        }
    }
}
