/*
 * Share click action for a home download task. A finished task becomes share info, and a share
 * dialog tagged HomeRecent opens when that info is non-null. Any other task shows a toast with the
 * task's action text.
 */
package app.home

import app.core.PrefsHelper2
import app.download.AppUtil
import app.download.EventAgent
import app.download4.DownloadTask
import app.home.viewmodel.HomeViewModel
import app.dialog.ShareDialogFragment
import app.toast.ToastHelper
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils

class ShareClickAction(
    private val context: android.content.Context,
    private val shareHelper: HomeViewModel,
    private val task: DownloadTask
) : () -> Unit {
    override fun invoke() {
        EventAgent.logEvent("home_share_click", null)
        if (task.isFinished) {
            val shareInfo = ShareInfoUtils.createShareRequestFromTask(context, task, true)
            if (shareInfo != null) {
                AppUtil.showDialogFragment(
                    ShareDialogFragment(context, "HomeRecent", shareInfo),
                    context
                )
            }
            // Written for every finished task, even when share info is null and no dialog opens.
            PrefsHelper2.putBoolean2(AppContextHolder.getContext(), "has_clicked_home_item_share", true)
        } else {
            ToastHelper.showText(HomeViewModel.getTaskActionText(context, task), false)
        }
    }
}
