/*
 * Extension that hands the action unchanged to setOnClick, which does the throttling.
 */
package app.click

import android.view.View
import app.view.setOnClick

/** Sets [action] as the view's click listener, dropping quick repeats (see [setOnClick]). */
fun View.setThrottleClick(action: (View) -> Any?) {
    setOnClick(action)
}
