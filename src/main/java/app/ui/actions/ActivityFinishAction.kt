/*
 * Finishes the host's activity, if one is attached, when invoked.
 */
package app.ui.actions

import android.view.View

class ActivityFinishAction(private val host: DownloadContainerWrapper) : (View) -> Unit {

    override fun invoke(view: View) {
        host.activity?.finish()
    }
}
