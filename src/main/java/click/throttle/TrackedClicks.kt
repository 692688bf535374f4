package click.throttle

import android.view.View

/** Top-level form of ThemeUtils.setTrackedClickListener, for callers that import the function. */
fun setTrackedClickListener(debounceMillis: Int, delegate: View.OnClickListener?, target: View) {
    ThemeUtils.setTrackedClickListener(debounceMillis, delegate, target)
}

fun View.setTrackedClickListener(debounceMillis: Int, onClick: () -> Unit) {
    ThemeUtils.setTrackedClickListener(debounceMillis, { onClick() }, this)
}
