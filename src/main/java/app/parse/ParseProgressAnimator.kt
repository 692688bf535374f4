/*
 * Drives a simulated parsing progress and reports each value with a ParseStep to callback.
 * Construction reports 0 and starts a slow run toward 0.99. requestFinish marks the run cancelled,
 * and finishAnimation then swaps in a short run to 1.0 whose end sets completed. The listeners it
 * registers get this instance.
 */
package app.parse

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.AccelerateInterpolator
import logging.AppLogger
import app.download.EventAgent

class ParseProgressAnimator(
    val durationMs: Long,
    val callback: (Float, ParseStep) -> Unit,
) {
    var progress: Float = 0.0f
    var cancelled: Boolean = false
    var failed: Boolean = false
    var completed: Boolean = false

    var adTriggered: Boolean = false
    val startTime = SystemClock.elapsedRealtime()
    var step = ParseStep.PARSING_1

    var ready: Boolean = false

    var animator: ValueAnimator

    init {
        callback(progress, step)

        animator = ValueAnimator.ofFloat(0.0f, 0.99f)
        // The first run lasts four times durationMs, e.g. 5000 ms gives 20 s.
        animator.duration = (durationMs * 4f).toLong()
        animator.interpolator = DecelerateExpoInterpolator()
        animator.addUpdateListener(ProgressAnimatorListener(this, 0))
        animator.start()
    }

    fun requestFinish() {
        if (!completed && !cancelled && !failed) {
            AppLogger.logger.log { "ParseAdTT:: request finish" }

            cancelled = true

            finishAnimation()
        }
    }

    fun finishAnimation() {
        // While ready is false this call has no effect.
        if (ready && (cancelled || failed)) {
            AppLogger.logger.log { "ParseAdTT:: finish" }

            if (animator.isRunning) {
                animator.cancel()
            }

            step = ParseStep.STATUS_FINISH

            animator = ValueAnimator.ofFloat(progress, 1.0f)
            // The time left scales with the distance left, with a floor of 300 ms; from 0.9 it
            // would be 100 ms, so it is raised to 300.
            val duration = ((1.0f - progress) * 1000).toLong()
            animator.duration = if (duration < 300L) 300L else duration
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(ValueAnimatorListener(this))
            animator.addListener(ParseAnimatorListener(this))
            animator.start()
        }
    }

    fun triggerParseAd() {
        // Logs the event at most once, only when not cancelled and at least 5 s after
        // construction.
        if (!adTriggered && !cancelled && SystemClock.elapsedRealtime() - startTime >= 5_000L) {
            adTriggered = true
            EventAgent.logEvent("trigger_parse_ad_interpolator", null)
        }
    }
}
