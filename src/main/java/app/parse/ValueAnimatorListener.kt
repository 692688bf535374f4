/*
 * Copies each animated float into the animator's progress and callback with the current step. It
 * skips the step change, ad trigger and timeout check.
 */
package app.parse

import android.animation.ValueAnimator

class ValueAnimatorListener(private val owner: ParseProgressAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val value = it.animatedValue as Float
        owner.progress = value
        owner.callback(value, owner.step)
    }
}
