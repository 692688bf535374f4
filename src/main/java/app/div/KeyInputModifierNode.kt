/*
 * A Compose modifier node forwards pre-key and key events to optional lambdas that can be swapped
 * at runtime, wrapping each event in KeyEventWrapper first.
 */
package app.div

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyInputModifierNode(
    var preKeyHandler: ((KeyEventWrapper) -> Boolean)? = null,
    var keyHandler: ((KeyEventWrapper) -> Boolean)? = null
) : Modifier.Node(), KeyEventPreHandler {
    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        // With no handler set, this returns false, so the event is left unconsumed.
        return preKeyHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
    override fun onKeyEvent(event: KeyEvent): Boolean {
        return keyHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
}
