/*
 * Click action: calls setEnabled(false) on the UserSession instance, logs a history-click event
 * with the view model's current entry point, then starts the download history activity through its
 * Launcher.
 */
package app.batchdownload

import android.content.Context
import app.download.EventAgent
import app.user.UserSession
import selnevia.instagram.video.downloader.photo.downloads.DownloadHistoryActivity
import batchdownload.BatchDownloadViewModel

class OpenDownloadHistoryAction(
    private val viewModel: BatchDownloadViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        UserSession.getInstance().setEnabled(false)
        EventAgent.logEventWithFrom("batch_download_history_click", viewModel.entryPoint.value)
        DownloadHistoryActivity.Launcher.start(context, 6, null)
    }
}
