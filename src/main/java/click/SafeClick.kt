/*
 * Wraps the lambda as a View.OnClickListener and passes it to the shared throttle with a fixed 500
 * ms wait.
 */
package click

import android.view.View
import click.throttle.ThemeUtils

/** Sets [onClick] with the app's 500 ms click throttle. */
fun View.setOnSafeClick(onClick: (View) -> Unit) {
    ThemeUtils.setTrackedClickListener(500, { onClick(it) }, this)
}
