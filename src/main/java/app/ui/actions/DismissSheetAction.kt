/*
 * Callback that dismisses the ComposeDownloadPage it receives.
 */
package app.ui.actions

import app.callbacks.ComposeDownloadPage

internal class DismissSheetAction : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        (it as ComposeDownloadPage).dismiss()
    }
}
