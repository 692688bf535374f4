/*
 * Plain click binding without throttling; every tap reaches action.
 */
package app.viewext

import android.view.View

/** Sets action as the view's click listener; it receives the clicked view. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { view -> action(view) }
}
