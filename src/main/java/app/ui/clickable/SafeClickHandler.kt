/*
 * Pointer input that waits on every Main-pass event and reacts to none; SafeClickableModifier uses
 * it in place of clickable when disabled.
 */
package app.ui.clickable

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object SafeClickHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // Loop forever, awaiting each pointer event.
                awaitPointerEvent(PointerEventPass.Main)
            }
        }
    }
}
