/*
 * Returns a click handler that compares the elapsed-realtime clock with the time kept in the given
 * ClickState, so all handlers built from one state share one debounce window.
 */
package ui.compose

import android.os.SystemClock

/**
 * Wraps [onClick] so that a click within [ClickState.debounceMillis] of the last accepted one is
 * dropped. A null interval lets every click through.
 */
internal fun debounceClick(clickState: ClickState, onClick: () -> Unit): () -> Unit = {
    val interval = clickState.debounceMillis
    val now = SystemClock.elapsedRealtime()
    if (interval == null || now - clickState.lastClickTime >= interval) {
        clickState.lastClickTime = now
        onClick()
    }
}
