/*
 * Holds one task from construction, and invoking it asks the downloader service to resume that
 * task.
 */
package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask

class ResumeTaskAction(private val task: LoadingTask) {
    suspend operator fun invoke() {
        DownloadingHistoryService.downloaderService.resume(task)
    }
}
