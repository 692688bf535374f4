/*
 * Acts only when the finishing animation ends: it logs, reports full progress at the owner's
 * current step, lets the owner try its ad trigger, and then marks it completed.
 */
package app.parse

import android.animation.Animator
import logging.AppLogger

class ParseAnimatorListener(
    private val owner: ParseProgressAnimator,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        AppLogger.logger.log(FinishLogMessage)
        owner.callback(1.0f, owner.step)
        owner.triggerParseAd()
        owner.completed = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
