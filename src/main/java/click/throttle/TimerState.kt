/*
 * Mutable holder for a countdown's finished flag and the timer that drives it.
 */
package click.throttle

import android.os.CountDownTimer

class TimerState {
    var finished = false
    var timer: CountDownTimer? = null
}
