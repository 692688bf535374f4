package app.home

import app.download.EventAgent
import app.download4.DownloadTask

class BulkDownloadClickAction(
    private val context: android.content.Context,
    private val downloadHelper: HomeViewModel,
    private val task: DownloadTask
) : () -> Unit {
    /**
     * The click is logged before opening the recent download's user, so it is logged even if that
     * call throws.
     */
    override fun invoke() {
        EventAgent.logEvent("home_bulk_download_click", null)
        downloadHelper.openRecentDownloadUser(context, task)
    }
}
