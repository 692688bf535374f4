/*
 * Runs the API hook script on each page start and finish, and reports every resource request to a
 * listener. On finish it also runs each rule's script when that rule's pageMatcher accepts the
 * finished URL, and only then calls the finish listener.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.realtime.ConfigLogTask
import app.callbacks2.NotificationHandler
import app.dialog.DispatchLambda
import app.ui.ServiceProvider
import ins.browser.UrlChangeHandler

internal class HookWebViewClient(
    private val bridgeName: String,
    private val pageState: ServiceProvider,
    private val rulesHolder: ConfigLogTask,
    private val requestListener: NotificationHandler,
    private val pageStartedListener: UrlChangeHandler,
    private val pageFinishedListener: DispatchLambda,
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // WebView calls this off the main thread, so requestListener runs there; returning the
        // super result lets WebView load the resource itself.
        request?.let {
            requestListener.invoke(it)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view.evaluateJavascript(HookScripts.hookScript(bridgeName), null)
        pageStartedListener.invoke(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The hook is injected at both start and finish; when the start-time copy is already
        // installed in this document, its flag makes this run do nothing.
        view.evaluateJavascript(HookScripts.hookScript(bridgeName), null)
        @Suppress("UNCHECKED_CAST")
        val rules = rulesHolder.invoke() as List<WebViewRule>
        rules.forEach rule@{ rule ->
            val js = rule.injectJs?.takeIf { it.isNotBlank() } ?: return@rule
            if (!rule.pageMatcher(url)) return@rule
            view.evaluateJavascript(js, RuleInjectCallback(rule))
        }
        pageFinishedListener.invoke(view, url)
    }
}
