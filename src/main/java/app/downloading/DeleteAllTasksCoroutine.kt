/*
 * Deletes the given tasks through the shared downloader service, then clears the view model's
 * selection once deletion returns.
 */
package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask

suspend fun deleteAll(tasks: ArrayList<LoadingTask>, viewModel: DownloadingViewModel) {
    DownloadingHistoryService.downloaderService.delete(tasks)
    viewModel.clearSelection()
}
