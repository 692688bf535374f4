/*
 * Adapts the survey dialog's callback of selected keys and free text to submitReport, adding the
 * context, task and failure flag fixed at construction.
 */
package app.home.viewmodel

import android.content.Context
import app.dialog.SurveyFeedbackDialog
import app.download4.DownloadTask

class ReportSubmitAction(private val context: Context, private val taskVO: DownloadTask, private val isFailed: Boolean) : (List<String>, String) -> Unit {

    override fun invoke(selectKeyList: List<String>, otherStr: String) {
        SurveyFeedbackDialog.ReportSubmitter.submitReport(context, isFailed, taskVO, selectKeyList, otherStr)
    }
}
