/*
 * Adapts a no-argument click action to the throttled listener helper.
 */
package app.util

import android.view.View
import click.throttle.ThemeUtils

/** Sets [onClick] on [view], ignoring clicks that come sooner than [waitMillis] after the last. */
fun throttleClick(waitMillis: Int, onClick: () -> Unit, view: View) {
    // The wrapper drops the view argument that the helper passes to it.
    ThemeUtils.setTrackedClickListener(waitMillis, { onClick() }, view)
}
