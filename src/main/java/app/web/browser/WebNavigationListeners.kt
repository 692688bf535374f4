/*
 * Click and download listeners for the in-app browser. Each click listener reads the fragment's
 * current web view, moves through its history, then asks the fragment to refresh its navigation
 * buttons. The download listener passes file links to an outside opener.
 */
package app.web.browser

import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import app.core.AppUtils

/** The tools bar's back arrow: one page back in the web view's history. */
internal class PreviousClickListener(private val fragment: WebLinkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null web view ends the click early, and the buttons are not refreshed.
        val webView = fragment.webView ?: return
        if (webView.canGoBack()) webView.goBack()
        // Called after the move has been requested, on every click, even when no move happened.
        fragment.updateNavButtons()
    }
}

/** The tools bar's forward arrow: one page forward in the web view's history. */
internal class NextClickListener(private val fragment: WebLinkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same flow as the back arrow: a null view returns early.
        val webView = fragment.webView ?: return
        if (webView.canGoForward()) webView.goForward()
        fragment.updateNavButtons()
    }
}

/** The tools bar's home button: back to the first page of the history, the page the screen opened. */
internal class HomeClickListener(private val fragment: WebLinkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val webView = fragment.webView ?: return
        // copyBackForwardList returns a snapshot of the history, read here only for the current
        // index.
        val history = webView.copyBackForwardList()
        // Jumps back by the current index to the first entry. For example, at index 3,
        // goBackOrForward(-3) lands on index 0. At index 0 nothing moves.
        if (history.currentIndex > 0) webView.goBackOrForward(-history.currentIndex)
        fragment.updateNavButtons()
    }
}

/** A file the page links to (an apk, a video...) is handed to the apps that open such links. */
internal class HowToDownloadAction(private val webView: WebView) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored.
        AppUtils.openUrl(webView.context, url)
    }
}
