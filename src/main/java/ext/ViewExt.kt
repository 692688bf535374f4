/*
 * Click-listener helpers for classic views; @JvmStatic lets Java call them as plain statics.
 */
package ext

import android.view.View

/** Small helpers for classic views. */
object ViewExt {
    /** Runs [action] on each tap of [view]. */
    @JvmStatic
    fun observe(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    /** Runs [action] on a tap of [view], ignoring taps that follow the last one by less than [millis]. */
    @JvmStatic
    fun setDebounceClick(millis: Long, action: (View) -> Unit, view: View) {
        // last lives in this listener's closure, so each view keeps its own time, and 0 lets the
        // first tap through.
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            // Uses wall-clock time. With millis 500, taps at 1000 and 1300 ms run once; a tap at
            // 1500 runs again, because the gap is measured from the last accepted tap.
            if (now - last >= millis) {
                last = now
                action(it)
            }
        }
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun visibleOrGone(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
