/*
 * Handles a chosen report reason. It hides the dialog, builds a '#'-joined summary of the current
 * result, and sends that summary with the reason's name as a TemplateReportForm. It then shows a
 * success toast. Because it implements Function1, it can be passed wherever a (ReportReason) ->
 * Unit callback is expected.
 */
package aigc.result

import androidx.compose.runtime.MutableState
import instagram.video.downloader.story.saver.ig.R
import app.feedback2.FeedbackManager
import app.feedback2.TemplateReportForm
import app.toast.ToastHelper

internal class ReportReasonHandler(
    private val viewModel: AigcResultViewModel, private val isDialogVisible: MutableState<Boolean>
) : Function1<ReportReason, Unit> {

    override operator fun invoke(reason: ReportReason) {
        // The dialog is hidden first, before the summary is built or sent.
        isDialogVisible.value = false

        // 构造 templateInfo
        val info = viewModel.resultState.value.let { state ->
            if (state == null) ""
            else {
                val modelType = state.modelType ?: ""
                val templateType = state.templateType ?: ""
                val templateId = state.templateId?.toString() ?: ""
                val prompt = state.prompt
                // genVideoUrl is preferred, and coverUrl is used only when there is no video URL.
                val file = state.genVideoUrl ?: state.coverUrl ?: ""

                listOf(
                    modelType,
                    templateType,
                    templateId,
                    prompt,
                    file
                ).joinToString("#")
            }
        }

        FeedbackManager.reportFeedback(
            TemplateReportForm(
                templateInfo = info, reportReason = reason.name
            )
        )
        // The toast follows once reportFeedback returns; the code does not check any result from
        // that call.
        ToastHelper.showResText(R.string.report_success)
    }
}
