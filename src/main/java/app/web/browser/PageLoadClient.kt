/*
 * Passes WebView page events to WebLinkFragment. The navigation buttons refresh when a page starts
 * and when it finishes, the first finished load reports its duration, and link loads can be handed
 * to the fragment's external-link handler.
 */
package app.web.browser

import android.graphics.Bitmap
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.download.EventAgent

class PageLoadClient(
    private val fragment: WebLinkFragment,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.updateNavButtons()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.updateNavButtons()
        // The event is logged only while firstLoad is false; it is set to true right after
        // logging, so later page finishes send no timing event.
        if (!fragment.firstLoad) {
            // Milliseconds of elapsed realtime since loadStartTime; for example, a start at 1000
            // and a finish at 3500 give 2500.
            val loadTime = SystemClock.elapsedRealtime() - fragment.loadStartTime
            EventAgent.logEvent(
                "web_page_load_finish",
                bundleOf("name" to fragment.name, "time" to loadTime)
            )
            fragment.firstLoad = true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // An exception from openExternalLink counts as false, so the decision falls through to the
        // default WebViewClient; returning true stops the WebView from loading the URL itself.
        return runCatching { fragment.openExternalLink(url) }.getOrDefault(false) ||
            super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Works like the deprecated overload; a null request or URL passes null to
        // openExternalLink.
        return runCatching { fragment.openExternalLink(request?.url?.toString()) }
            .getOrDefault(false) || super.shouldOverrideUrlLoading(view, request)
    }
}
