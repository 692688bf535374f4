/*
 * Click action for the home bulk download entry: it logs home_bulk_download_click, then hands the
 * context and task to HomeViewModel.openRecentDownloadUser.
 */
package app.home

import app.download.EventAgent
import app.download4.DownloadTask
import app.home.viewmodel.HomeViewModel

class BulkDownloadClickAction(
    private val context: android.content.Context,
    private val downloadHelper: HomeViewModel,
    private val task: DownloadTask
) : () -> Unit {
    override fun invoke() {
        EventAgent.logEvent("home_bulk_download_click", null)
        HomeViewModel.openRecentDownloadUser(context, task)
    }
}
