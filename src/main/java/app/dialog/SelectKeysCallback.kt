/*
 * Forwards the options and free text chosen in a feedback survey, together with the dialog's
 * context, the site flag and the task, to ReportSubmitter.submitReport.
 */
package app.dialog

import app.download4.DownloadTask

class SelectKeysCallback(
    val `$docPreviewFileDialog`: FileOperationDialog,
    val `$isSite`: Boolean,
    val `$info`: DownloadTask
) : Function2<List<String>, String, Unit>
{
    override fun invoke(
        selectKeyList: List<String>,
        otherStr: String
    ) {
        SurveyFeedbackDialog.ReportSubmitter.submitReport(
            `$docPreviewFileDialog`.mContext,
            `$isSite`,
            `$info`,
            selectKeyList,
            otherStr
        )
    }
}
