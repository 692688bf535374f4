/*
 * Opens a survey feedback dialog from FileOperationDialog, choosing the download-failure options
 * when the task failed and the video options otherwise, then closes the operation dialog.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.download.AppUtil
import app.download.EventAgent
import app.download3.DownloadStatus

class FeedbackClickHandler(val dialog: FileOperationDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventAgent.logEvent("click_feedback", null)
        val targetTask = dialog.taskVO
        // A null task counts as not failed, so it gets the video options and logs downloadSuccess
        // as true.
        val isFailed = targetTask?.downloadStatus == DownloadStatus.FAIL
        val options = if (isFailed) {
            SurveyFeedbackDialog.surveyOptionsDownloadFail
        } else {
            SurveyFeedbackDialog.surveyOptionsVideo
        }
        EventAgent.logEvent("see_more_feedback_click", bundleOf(Pair("downloadSuccess", isFailed.not())))
        AppUtil.showDialogFragment(SurveyFeedbackDialog(SelectKeysCallback(dialog, isFailed, targetTask), options), dialog.mContext)
        dialog.dismissSafely()
    }
}
