/*
 * Declares two key event callbacks, one for the pre-dispatch stage and one for the main stage,
 * each returning a Boolean.
 */
package app.div

import android.view.KeyEvent
import layout.j_2

interface KeyEventPreHandler : j_2 {
    fun onPreKeyEvent(event: KeyEvent): Boolean
    fun onKeyEvent(event: KeyEvent): Boolean
}
