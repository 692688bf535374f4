/*
 * Zero-argument action with two modes chosen by arity. Code 0 retries a download task and logs a
 * retry click. Any other code passes the report reason currently held in a Compose state to a
 * handler. The receiver and argument casts must match the code.
 */
package app.download.ui

import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel
import app.downloading.RetryTaskCoroutine
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import aigc.result.ReportReason

class RetryActionLambda(
    private val arity: Int,
    private val receiver: Any,
    private val argument: Any
) : Function0<Unit> {
    companion object {
        private fun retryAction(
            viewModel: DownloadingViewModel,
            task: LoadingTask
        ){
            // The retry is launched in the view model's scope, and the event is logged immediately
            // afterward, not after the retry ends.
            viewModel.viewModelScope.launch(block = RetryTaskCoroutine(task, null))
            DownloadingHistoryService.downloaderService.logEvent("downloading_retry_click")
        }
        private fun handleReport(
            handler: Function1<ReportReason, Unit>,
            state: MutableState<ReportReason?>
        ) = handler(state.value!!)
    }

    override operator fun invoke() {
        when (arity) {
            0 -> retryAction(receiver as DownloadingViewModel, argument as LoadingTask)
            else -> handleReport(
                @Suppress("UNCHECKED_CAST")
                (receiver as Function1<ReportReason, Unit>), @Suppress("UNCHECKED_CAST")
                (argument as MutableState<ReportReason?>)
            )
        }
    }
}
