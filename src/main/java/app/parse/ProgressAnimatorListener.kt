/*
 * Updates a ParseProgressAnimator on each animation frame when kind is 0. It stores and reports
 * the progress, triggers the parse ad, moves the step by elapsed time, and forces a failure once
 * the configured duration has passed. Any other kind ignores the frame.
 */
package app.parse

import android.animation.ValueAnimator
import android.os.SystemClock
import logging.AppLogger

class ProgressAnimatorListener(private val target: Any?, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val owner = target as ParseProgressAnimator
                val value = animator.animatedValue as Float
                owner.progress = value
                owner.callback(value, owner.step)
                owner.triggerParseAd()
                val startTime = owner.startTime
                val gap = SystemClock.elapsedRealtime() - startTime
                // Once the step reaches STATUS_FINISH it is no longer recalculated.
                if (owner.step !== ParseStep.STATUS_FINISH) {
                    // Pick the step whose cumulative time window contains the elapsed time
                    var ms = 0L
                    // With step gaps of 1000 and 2000 ms and 1500 ms elapsed, the sums are 1000
                    // and then 3000, so the second step wins. Past the last sum, the step stays
                    // STATUS_FINISH.
                    var nextStep = ParseStep.STATUS_FINISH
                    for (info in ParseStepTable.mStepList) {
                        ms += info.gapTimeMillsSec.toLong()
                        if (gap < ms) {
                            nextStep = info.step
                            break
                        }
                    }
                    owner.step = nextStep
                }
                // The completed, failed and cancelled flags make this timeout fire at most once,
                // and never after the run has ended some other way.
                if (SystemClock.elapsedRealtime() - startTime >= owner.durationMs && !owner.completed && !owner.failed && !owner.cancelled) {
                    AppLogger.instance.log { "msg" }
                    owner.failed = true
                    owner.finishAnimation()
                }
            }
            else -> {
            }
        }
    }
}
