/*
 * Opens the share dialog for a grid item's task, built from a share request for that task.
 */
package app.download.view

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.ShareDialogFragment
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import app.download.AppUtil
import app.download.EventAgent

class ShareClickListener(private val host: TaskGridViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click is logged before the null checks, so it counts even when nothing can be
        // shared.
        EventAgent.logEvent(
            "ins_download_list_share",
            bundleOf(
                "display_type" to host.layoutMode,
                "sort_type" to host.sortType
            )
        )
        host.taskVO?.let {
            val shareRequest = ShareInfoUtils.createShareRequestFromTask(view.context, it, true)
            // A null request means no dialog opens and the user gets no feedback.
            if (shareRequest != null) {
                AppUtil.showDialogFragment(
                    ShareDialogFragment(view.context, "DownloadHistory", shareRequest),
                    view.context
                )
            }
        }
    }
}
