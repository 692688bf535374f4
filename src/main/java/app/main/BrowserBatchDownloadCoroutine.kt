/*
 * Reads every stored browser batch task on the IO dispatcher and, only when at least one exists,
 * prepares the activity's batch download and passes the tasks to its web-view downloader.
 */
package app.main

import selnevia.instagram.video.downloader.photo.js.BrowserBatchDatabase
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkoutBrowserBatchDownload(activity: MainActivity) {
    val tasks = withContext(Dispatchers.IO) {
        BrowserBatchDatabase.batchDao.getAll()
    }

    if (tasks.isNotEmpty()) {
        activity.prepareBatchDownload(null)
        activity.batchWebViewDownloader.fetchDataAndDownload(tasks)
    }
}
