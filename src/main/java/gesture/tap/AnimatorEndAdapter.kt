/*
 * Gives every Animator.AnimatorListener callback an empty body, so a subclass overriding only
 * onAnimationEnd compiles and silently ignores the other callbacks.
 */
package gesture.tap

import android.animation.Animator

/** An animator listener whose callbacks do nothing, so a listener overrides only what it needs. */
abstract class AnimatorEndAdapter : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
