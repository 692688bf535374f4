/*
 * Wraps a platform KeyEvent, so data class equality and printing go through it.
 */
package app.div

import android.view.KeyEvent

data class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
