/*
 * Dialog and view helpers: deferred showing through the main looper, and click listeners throttled
 * by ThemeUtils.
 */
package app.common

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import click.throttle.ThemeUtils
import util.DialogUtils

/** Shows the dialog on the main thread's next turn, unless its activity is gone by then. */
fun Dialog.delayedShow() {
    // Posting delays the show even when this is called on the main thread.
    Handler(Looper.getMainLooper()).post { DialogUtils.showSafely(this) }
}

/** Sets [onClick] with the app's 500 ms click throttle. */
fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    ThemeUtils.setTrackedClickListener(500, { onClick(it) }, this)
}
