/*
 * A (h0_2) -> Unit callback that does nothing with its argument.
 */
package app.feedback

import v1.h0_2

class EmptyCallback : (h0_2) -> Unit {
    override fun invoke(p1: h0_2) {

    }
}
