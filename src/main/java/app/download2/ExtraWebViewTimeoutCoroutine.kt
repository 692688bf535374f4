/*
 * Loads the first pending page and restarts the 15-second timeout on the main handler. With no
 * pending page it returns without doing anything.
 */
package app.download2

import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader

class ExtraWebViewTimeoutCoroutine(
    private val downloader: BatchWebViewDownloader
) {
    fun invokeSuspend() {
        val firstPending = downloader.pendingPages.firstOrNull() ?: return
        downloader.loadPage(firstPending.url)
        // Removing before posting leaves at most one copy of timeoutTask queued.
        downloader.mainHandler.removeCallbacks(downloader.timeoutTask)
        downloader.mainHandler.postDelayed(
            downloader.timeoutTask,
            15000L
        )
    }
}
