/*
 * Click handler that logs a share event from POST to ALL and builds a share request from the
 * dialog's task. If a request results, it shows a ShareDialogFragment with the label "More". The
 * host dialog is dismissed in every case.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.download.AppUtil
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils

class ShareClickListener(val host: FileOperationDialog): (View) -> Unit {
    override fun invoke(it: View) {
        EventAgent.logEvent("sharePost_click", Bundle().apply {
            putString("from", "POST")
            putString("to", "ALL")
        })

        // A null request skips the share dialog silently.
        ShareInfoUtils.createShareRequestFromTask(host.mContext, host.taskVO, true)?.let {
            AppUtil.showDialogFragment(ShareDialogFragment(host.mContext, "More", it), host.mContext)
        }
        host.dismissSafely()
    }
}
