/*
 * Lets Java call a static helper that hands the listener and view to ThemeUtils with a 500 ms
 * interval.
 */
package app.purchase

import android.view.View
import click.throttle.ThemeUtils

/** Click wiring for the home notification card: a tap sooner than 500 ms after the last is ignored. */
object ViewUtils {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        ThemeUtils.setTrackedClickListener(500, listener, view)
    }
}
