/*
 * Click action that copies a download task's link through the shared downloader service. The copy
 * is keyed solely by the task's taskId.
 */
package app.download.ui

import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel

class CopyLinkActionLambda(
    private val task: LoadingTask,
    private val viewModel: DownloadingViewModel
) : Function0<Unit> {
    companion object {
        private fun copyDownloadLink(
            task: LoadingTask,
            viewModel: DownloadingViewModel
        ) {
            DownloadingHistoryService.downloaderService.copyLink(task.taskId)
        }
    }

    /**
     * Each invocation copies again, and no state is kept between calls.
     */
    override operator fun invoke() = copyDownloadLink(task, viewModel)
}
