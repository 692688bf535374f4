/*
 * Unwraps a chain of context wrappers until it finds a FragmentActivity.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The FragmentActivity this context is, or wraps; null when there is none. */
fun Context.findFragmentActivity(): FragmentActivity? {
    var current: Context? = this
    // Follows baseContext links and stops at the first context that is not a wrapper, then returns
    // null.
    while (current is ContextWrapper) {
        // A FragmentActivity is itself a ContextWrapper, so it is checked before being unwrapped.
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}
