/*
 * Top-level and extension entry points that all delegate to ThemeUtils, so the throttle and theme
 * lookup logic stays in one place.
 */
package click.throttle

import android.view.View

/** Top-level form of ThemeUtils.setTrackedClickListener, for callers that import the function. */
fun setTrackedClickListener(debounceMillis: Int, delegate: View.OnClickListener?, target: View) {
    ThemeUtils.setTrackedClickListener(debounceMillis, delegate, target)
}

/**
 * Form with the view as receiver and a lambda that takes no arguments. The clicked view is not
 * passed on to the lambda.
 */
fun View.setTrackedClickListener(debounceMillis: Int, onClick: () -> Unit) {
    ThemeUtils.setTrackedClickListener(debounceMillis, { onClick() }, this)
}

/** Same as [setTrackedClickListener], under the name some callers import. */
fun setOnTrackedClickListener(debounceMillis: Int, delegate: View.OnClickListener?, target: View) {
    ThemeUtils.setTrackedClickListener(debounceMillis, delegate, target)
}

/** The resource id that theme attribute [attr] points at in this context's theme; 0 when unset. */
fun android.content.Context.themeResourceId(attr: Int): Int = ThemeUtils.getThemeResourceId(this, attr)
