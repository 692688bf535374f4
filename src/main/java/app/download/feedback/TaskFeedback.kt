/*
 * Forwards a failed task and the tapped view to the downloader service's feedback call, which
 * handles the report itself.
 */
package app.download.feedback

import android.view.View
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask

/** The feedback button of a failed task on the downloading screen: the service takes the report. */
fun sendTaskFeedback(view: View, task: LoadingTask) {
    DownloadingHistoryService.downloaderService.feedback(task, view)
}
