/*
 * Throttles view clicks with one window shared across every throttled view, so an accepted tap on
 * one button blocks taps on all the others for 500 ms, measured on the elapsed-realtime clock.
 */
package ui.util

import android.os.SystemClock
import android.view.View

/**
 * Forwards a click to [listener] unless it comes within 500 ms of the last click that any
 * throttled view let through ([ViewUtils.lastClickTime] is shared).
 */
class ThrottledClickListener(
    private val listener: View.OnClickListener,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - ViewUtils.lastClickTime < 500L) return
        ViewUtils.lastClickTime = now
        listener.onClick(view)
    }
}
