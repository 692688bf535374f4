/*
 * Forwards the resource id to ToastHelper.showResText.
 */
package app.toast

import androidx.annotation.StringRes

/** Shows a string resource as a short toast. */
fun toastResText(@StringRes resId: Int) {
    ToastHelper.showResText(resId)
}
