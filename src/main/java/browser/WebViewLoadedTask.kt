/*
 * Calls the page's ADAPTATION_HOLDER.loadLocalJsFile() inside a self-invoking function and ignores
 * its result.
 */
package browser

import android.webkit.WebView

/**
 * Posted shortly after the page finished loading: asks the page's bridge to load the detect
 * script into it (the remote one, else the bundled asset).
 */
class WebViewLoadedTask(private val webView: WebView) : Runnable {
    override fun run() {
        // If the page has no ADAPTATION_HOLDER, the script fails inside the page, and no error
        // comes back because no result callback is given.
        webView.evaluateJavascript("(function() { ADAPTATION_HOLDER.loadLocalJsFile(); })();", null)
    }
}
