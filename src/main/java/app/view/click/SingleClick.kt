/*
 * Another name for setOnClick, with the same 500 ms throttle.
 */
package app.view.click

import android.view.View
import app.view.setOnClick

/** Sets [action] as the view's click listener, one click at a time (see [setOnClick]). */
fun View.setSingleClickListener(action: (View) -> Any?) {
    setOnClick(action)
}
