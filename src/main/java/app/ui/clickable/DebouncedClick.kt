/*
 * The timestamp holder is shared state, so handlers built on the same holder throttle each other.
 */
package app.ui.clickable

import android.os.SystemClock

/**
 * Wraps [onClick] so that a click within the holder's interval of the last one that ran is
 * dropped; a null interval lets every click through.
 */
fun debouncedClick(clickTimestamp: ClickTimestamp, onClick: () -> Unit): () -> Unit = {
    val interval = clickTimestamp.debounceInterval
    val now = SystemClock.elapsedRealtime()
    if (interval == null || now - clickTimestamp.lastClickTime >= interval) {
        // The window starts at the accepted click. With interval 500, a click at 1000 passes, one
        // at 1400 is dropped, and one at 1600 passes.
        clickTimestamp.lastClickTime = now
        onClick()
    }
}
