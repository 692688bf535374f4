/*
 * Wraps the throttled click helper so the block receives the view itself with its own type.
 */
package app.ext

import android.view.View
import click.throttle.ThemeUtils

/** Sets [block] as the click handler, ignoring clicks within [time] ms of the last accepted one. */
fun <T : View> T.clickWithTrigger(time: Long = 500L, block: (T) -> Unit) {
    ThemeUtils.setTrackedClickListener(time.toInt(), { block(this) }, this)
}
