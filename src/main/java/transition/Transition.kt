/*
 * A single-method transition and its factory, whose default factory builds transitions that do
 * nothing.
 */
package transition

import coil.request.ImageSource

fun interface Transition {
    fun apply()
    fun interface Factory {
        fun create(target: TransitionTarget, data: ImageSource): Transition
        companion object {
            val DEFAULT: Factory = NoTransition.NoTransitionFactory()
        }
    }
}
