/*
 * Invoked with the chosen reason keys and the free text. It passes both unchanged to submitReport,
 * together with the view's context and the task info found for task.taskId.
 */
package app.ui.actions

import android.view.View
import app.dialog.SurveyFeedbackDialog
import com.synerix.android.downloader.downloading.data.LoadingTask

/**
 * Sends the report the user filled in about a failed download of the downloading list, with the
 * task's download when there is one.
 */
class FeedbackReportCallback(private val task: LoadingTask, private val view: View) : (List<String>, String) -> Unit {
    override fun invoke(selectKeyList: List<String>, other: String) {
        SurveyFeedbackDialog.ReportSubmitter.submitReport(
            view.context,
            true,
            TaskManager.findTaskInfo(task.taskId),
            selectKeyList,
            other
        )
    }
}
