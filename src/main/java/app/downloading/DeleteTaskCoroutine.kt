package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask

/**
 * Deletes a single task, then notifies the DownloadingViewModel.
 */
suspend fun deleteTask(task: LoadingTask, viewModel: DownloadingViewModel) {
    DownloadingHistoryService.downloaderService.delete(listOf(task))
    // Runs only after delete returns, so a failed delete leaves the selection unchanged.
    viewModel.clearSelection()
}
