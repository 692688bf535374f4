/*
 * Pause action for a single download task. It launches the pause coroutine for that task in the
 * view model's scope and then logs a pause click. Because launch does not wait, the event is
 * logged without regard to whether the pause completes.
 */
package app.download.ui

import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel
import app.downloading.PauseTaskAction
import kotlinx.coroutines.launch

class PauseActionLambda(
    private val task: LoadingTask,
    private val viewModel: DownloadingViewModel
) : Function0<Unit> {
    companion object {
        private fun performPause(
            viewModel: DownloadingViewModel,
            task: LoadingTask
        ) {
            viewModel.viewModelScope.launch(block = PauseTaskAction(task, null))
            DownloadingHistoryService.downloaderService.logEvent("downloading_pause_click")
        }
    }

    override operator fun invoke() = performPause(viewModel, task)
}
