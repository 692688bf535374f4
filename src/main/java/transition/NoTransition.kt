/*
 * A transition that does nothing for both success and error sources. NoTransitionFactory builds
 * one for any input, and Transition.Factory.DEFAULT uses that factory.
 */
package transition

import coil.request.ErrorSource
import coil.request.ImageSource
import coil.request.SuccessSource

class NoTransition(
    val target: TransitionTarget,
    val data: ImageSource,
) : Transition {
    override fun apply() = when (data) {
        is SuccessSource -> Unit
        // Do nothing.
        is ErrorSource -> Unit // Do nothing.
    }

    /** 用于  [NoTransition] 组件 */
    class NoTransitionFactory : Transition.Factory {
        override fun create(target: TransitionTarget, data: ImageSource) = NoTransition(target, data)
        /**
         * Every NoTransitionFactory equals every other, and the class-based hashCode matches that.
         */
        override fun equals(other: Any?) = other is NoTransitionFactory
        override fun hashCode() = javaClass.hashCode()
    }
}
