/*
 * Drops the batch entry for the WebView's current page, marks its task failed and reports its
 * source. It then loads the first pending download and rearms the timeout.
 */
package app.download2

import app.download3.DownloadStatus
import app.init2.AppScopeHolder
import logging.AppLogger
import app.parse.parseFailedNotify
import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader
import kotlinx.coroutines.launch

/** Marks the page currently being parsed as failed and moves on to the next pending download. */
internal class ParseRetryTask(private val host: BatchWebViewDownloader) : Runnable {
    override fun run() {
        val currentUrl = host.webView?.url ?: ""
        val removed = host.removeBatchDownload(currentUrl)
        if (removed != null) {
            removed.taskVO?.downloadStatus = DownloadStatus.FAIL
            val mediaInfo2 = removed.taskVO?.mediaInfo
            if (mediaInfo2 != null) {
                val url = mediaInfo2.source
                if (url != null) {
                    AppLogger.tag("ParseManager")
                    AppLogger.log { "Parse failed: $url" }
                    // The report is launched on the app scope, so run returns without waiting for
                    // it.
                    AppScopeHolder.scope.launch { parseFailedNotify(url) }
                }
            }
        }
        val next = host.pendingDownloads.firstOrNull()
        if (next != null) {
            host.loadPage(next.sourceUrl)
            host.mainHandler.removeCallbacks(host.timeoutTask)
            // Removing the callback first keeps a single timeout pending, which fires 15000 ms
            // after each new page load.
            host.mainHandler.postDelayed(host.timeoutTask, 15000L)
        }
    }
}
