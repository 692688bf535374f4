/*
 * Holds one loading task and, on run, passes it to the downloader service's retry.
 */
package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask

class RetryTaskCoroutine(val task: LoadingTask) {
    fun run() = DownloadingHistoryService.downloaderService.retry(task)
}
