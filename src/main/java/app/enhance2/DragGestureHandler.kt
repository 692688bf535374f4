/*
 * Pointer-input handler that wraps onTap and onLongPress, each with the enabled flag and the
 * shared pressed state, into callback objects. It then runs a TapGestureCollector over them inside
 * coroutineScope, so the handler suspends until that collector finishes.
 */
package app.enhance2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import gesture.tap.NoPressGesture
import gesture.tap.TapGestureCollector
import kotlinx.coroutines.coroutineScope

class DragGestureHandler(
        private val enabled: Boolean,
        private val onTap: () -> Unit,
        private val pressedState: MutableState<Boolean>,
        private val onLongPress: () -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val tapCallback = SelectionChangeCallback(enabled, onTap, pressedState)
        val onDetectTapGestures = ConditionalDismissAction(enabled, onLongPress, pressedState)
        coroutineScope(TapGestureCollector(this, NoPressGesture, tapCallback, onDetectTapGestures, null))
    }
}
