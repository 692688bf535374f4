/*
 * Starts a web-view parse for one URL: it restarts the downloader's timeout, records the URL as
 * pending, then loads it.
 */
package app.main

import selnevia.instagram.video.downloader.photo.main.MainActivity

internal class WebParseStarter(
    private val activity: MainActivity,
    private val url: String,
) {

    suspend fun start() {
        val webViewDownloader = activity.batchWebViewDownloader
        val handler = webViewDownloader.handler
        val timeoutRunnable = webViewDownloader.timeoutRunnable
        // Clears any timeout already armed so that only one stays pending and a new URL restarts
        // the countdown.
        handler.removeCallbacks(timeoutRunnable)
        val timeoutSeconds = webViewDownloader.timeoutSeconds
        // A timeout of 0 falls back to 15 seconds
        handler.postDelayed(timeoutRunnable, if (timeoutSeconds == 0L) 15000L else timeoutSeconds * 1000L)
        webViewDownloader.pendingUrls.add(url)
        webViewDownloader.loadUrl(url)
    }
}
