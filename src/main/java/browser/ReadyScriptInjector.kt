/*
 * Runs one fixed script string on the WebView each time the runnable executes. The callback is
 * null, so whatever the script returns is dropped.
 */
package browser

import android.webkit.WebView

/**
 * Posted to the main thread by the browser's ReadyScriptLoader: runs the page-ready [script] in
 * [webView]. [kind] is 0, the only use.
 */
class ReadyScriptInjector(
    @Suppress("unused") private val kind: Int,
    private val webView: WebView,
    private val script: String
) : Runnable {
    override fun run() {
        // WebView calls must be made on its UI thread, which is why this work is posted as a
        // Runnable.
        webView.evaluateJavascript(script, null)
    }
}
