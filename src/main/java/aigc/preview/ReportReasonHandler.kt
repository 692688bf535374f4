/*
 * Handles a chosen report reason: it closes the report dialog, sends a template report through
 * FeedbackManager, and then shows a success toast. The class is itself a function, so it can be
 * passed wherever a (ReportReason) -> Unit callback is expected.
 */
package aigc.preview

import aigc.result.ReportReason
import androidx.compose.runtime.MutableState
import app.feedback2.FeedbackManager
import app.feedback2.TemplateReportForm
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

internal class ReportReasonHandler(
    private val viewModel: TemplatePreviewViewModel,
    private val showReportDialog: MutableState<Boolean>
) : (ReportReason) -> Unit {
    override operator fun invoke(reason: ReportReason) {
        showReportDialog.value = false
        val reasonName = reason.name
        FeedbackManager.reportFeedback(
            TemplateReportForm(
                templateInfo =
                    viewModel.scope.value
                        ?.let {
                            // Joins the template type, id, unique id and cover URL with '#'. When
                            // the scope holds no template, the report is still sent, with empty
                            // template info.
                            arrayListOf(
                                it.templateType,
                                it.id.toString(),
                                it.uniqueId,
                                it.coverUrl,
                            ).joinToString("#")
                        }
                        .orEmpty(),
                reportReason = reasonName,
            )
        )
        ToastHelper.showResText(R.string.report_success)
    }
}
