/*
 * Zero-argument click action with two modes chosen by the arity code. Code 0 deletes a download
 * task, and any other code logs an AI template click. The receiver and argument are cast per mode:
 * a DownloadingViewModel and a LoadingTask for code 0, or an AiGenerateFragment and an
 * AigcDisplayTemplate otherwise.
 */
package app.download.ui

import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DeleteTaskCoroutine
import app.downloading.DownloadingViewModel
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import aigc.ui.AigcTemplateKindResolver
import aigc.ui.AiGenerateFragment
import aigc.picker.ui.AigcMediaPickerInput
import kotlinx.coroutines.launch

class DeleteActionLambda(
    private val arity: Int,
    private val receiver: Any,
    private val argument: Any
) : Function0<Unit> {


    companion object {
        private fun deleteLoadingTask(
            viewModel: DownloadingViewModel,
            task: LoadingTask
        ) {
            // The delete runs asynchronously in the view model's scope. The click is logged right
            // after the launch without waiting, so the event is recorded even if the delete later
            // fails.
            viewModel.viewModelScope.launch(block = DeleteTaskCoroutine(task, viewModel, null))
            DownloadingHistoryService.downloaderService.logEvent("downloading_delete_click")
        }


        private fun logAigcTemplateClick(
            fragment: AiGenerateFragment,
            template: AigcDisplayTemplate
        ) {
            // The logged input pairs the fixed action "create" with the event type of the
            // template's kind, as resolved by AigcTemplateKindResolver.
            fragment.analytics.log(
                AigcMediaPickerInput(
                    "create",
                    AigcTemplateKindResolver.toTemplateKind(template).eventLogType
                )
            )
        }
    }

    override operator fun invoke() {
        when (arity) {
            0 -> deleteLoadingTask(
                receiver as DownloadingViewModel,
                argument as LoadingTask
            )
            else -> logAigcTemplateClick(
                receiver as AiGenerateFragment,
                argument as AigcDisplayTemplate
            )
        }
    }
}
