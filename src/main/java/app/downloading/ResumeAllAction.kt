/*
 * Suspend action that resumes all tasks through the downloader service.
 */
package app.downloading

import com.synerix.android.downloader.downloading.DownloadingHistoryService

class ResumeAllAction {
    suspend operator fun invoke() {
        DownloadingHistoryService.downloaderService.resumeAll()
    }
}
