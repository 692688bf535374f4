/*
 * Implements r0_2 with a b method that does nothing.
 */
package ui.compose

import androidx.compose.runtime.r0_2

internal class EmptyRememberObserver : r0_2 {
    override fun b() {}
}
