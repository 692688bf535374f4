package ins.browser

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebViewClient
import logging.AppLog

// ── WebView 销毁 ───────────────────────────────────────────────────

/**
 * Tear down a mounted host: detach from the parent, stop loading, drop the JS bridge, destroy.
 *
 * Must run on the main thread, like every WebView call.
 */
internal fun destroyHost(pair: Pair<WebViewHost, Activity>?): Unit? {
    val host = pair?.first ?: return null
    val wv = host.webView ?: return Unit
    // Cleared before teardown, so a repeat call for the same host returns early.
    host.webView = null

    runCatching { (wv.parent as? ViewGroup)?.removeView(wv) }
        .onFailure { AppLog.w(HOST_TAG, it) { "removeView failed" } }

    runCatching {
        wv.stopLoading()
        wv.webChromeClient = null
        // A plain client replaces the old one, so callbacks from the about:blank load don't reach
        // page handlers.
        wv.webViewClient = WebViewClient()
        wv.removeJavascriptInterface("AtlasBridge")
        wv.loadUrl("about:blank")
        wv.clearHistory()
        wv.destroy()
    }.onFailure { AppLog.w(HOST_TAG, it) { "destroyWebView failed" } }
    return Unit
}

private const val HOST_TAG = "InsBrowser:Host"
