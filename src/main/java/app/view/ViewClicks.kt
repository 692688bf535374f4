/*
 * Gives views a throttled click listener through the shared helper, both as an extension function
 * and as an object method.
 */
package app.view

import android.view.View
import click.throttle.ThemeUtils

/**
 * Sets [action] as the view's click listener; a click within 500 ms of the one before is
 * dropped, so a double tap does not run it twice.
 */
fun View.setOnClick(action: (View) -> Any?) {
    // The value that action returns is ignored.
    ThemeUtils.setTrackedClickListener(500, View.OnClickListener { action(it) }, this)
}

/** Binds the click actions of a screen's views. */
object ViewClicks {
    /** Same as [setOnClick]. */
    fun bind(view: View, action: (View) -> Any?) {
        // Delegates to setOnClick, so both entry points throttle the same way.
        view.setOnClick(action)
    }
}
