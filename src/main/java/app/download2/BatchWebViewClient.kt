/*
 * Runs the page-parsing script on each finished page whose URL has no parsed media yet, then logs
 * the page. It blocks every navigation the page starts by itself.
 */
package app.download2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader
import logging.AppLogger

class BatchWebViewClient(
    private val downloader: BatchWebViewDownloader
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null javascriptHolder also makes this check null, so parsing still runs. A URL already
        // in mediaByUrl is not parsed again.
        if (url != null && downloader.javascriptHolder?.mediaByUrl?.get(url) == null) {
            // Keep the URL inside the single-quoted JavaScript string literal
            val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
            view?.evaluateJavascript(
                "(function() { ADAPTATION_HOLDER.parseHomeOrPostHtml(document.documentElement.outerHTML, '$escapedUrl'); })();",
                null
            )
        }
        // Logging happens for every finished page, whether or not parsing ran.
        AppLogger.post(WebPageLogInvoker(0, url, view))
    }

    /**
     * Returning true cancels links and redirects the page requests. Loads started with loadUrl do
     * not pass through here.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = true
}
