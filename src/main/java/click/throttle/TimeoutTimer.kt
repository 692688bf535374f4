/*
 * Counts down 20 seconds in one-second ticks once started, and marks the shared TimerState
 * finished at the end.
 */
package click.throttle

import android.os.CountDownTimer

// Timer 类维护超时时间
class TimeoutTimer(private val state: TimerState) : CountDownTimer(
    20000,
    1000
) {
    override fun onTick(p0: Long) {

    }

    override fun onFinish() {
        state.finished = true
    }

}
