/*
 * Routes view clicks through ThemeUtils' tracked listener with a 500 ms throttle.
 */
package util

import android.view.View
import click.throttle.ThemeUtils

/** Sets [onClick] as the click handler, with the app's 500 ms click throttle. */
infix fun View.click(onClick: (View) -> Unit) {
    ThemeUtils.setTrackedClickListener(500, { onClick(it) }, this)
}
