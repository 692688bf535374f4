/*
 * Cancel-button handler: runs the host's onCancel callback, then dismisses the host if autoClose
 * is set.
 */
package app.dialog

import android.view.View

class CancelClickListener(val host: CommonTipsDialog, val autoClose: Boolean): (View) -> Unit {
    override fun invoke(it: View) {
        host.onCancel?.invoke(host)
        if (autoClose) {
            host.dismissSafely()
        }
    }
}
