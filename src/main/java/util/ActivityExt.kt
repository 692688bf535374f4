/*
 * Walks the chain of context wrappers through baseContext until it meets an Activity, or reaches a
 * context that wraps nothing.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is, or wraps; null when there is none. */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
