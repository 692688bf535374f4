/*
 * A static entry point for throttled click binding that Java can call.
 */
package app.utils

import android.view.View
import click.throttle.ThemeUtils

/** Binds click handlers through the app's 500 ms click throttle. */
object ClickBinder {
    @JvmStatic
    fun bind(view: View, onClick: (View) -> Unit) {
        // The listener passes the clicked view unchanged to onClick.
        ThemeUtils.setTrackedClickListener(500, { onClick(it) }, view)
    }
}
