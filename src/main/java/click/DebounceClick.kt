/*
 * The wait is narrowed to Int before it reaches ThemeUtils, so it must fit in Int range.
 * @JvmStatic lets Java call DebounceClick.setOnClick directly.
 */
package click

import android.view.View
import click.throttle.ThemeUtils

/** Click listeners that ignore a click coming sooner than the wait after the last one. */
object DebounceClick {
    @JvmStatic
    fun setOnClick(view: View, waitMillis: Long, listener: View.OnClickListener) {
        ThemeUtils.setTrackedClickListener(waitMillis.toInt(), listener, view)
    }
}
