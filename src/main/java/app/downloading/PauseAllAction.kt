/*
 * Suspend action that pauses all tasks through the downloader service.
 */
package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService

class PauseAllAction {
    suspend operator fun invoke() {
        DownloadingHistoryService.downloaderService.pauseAll()
    }
}
