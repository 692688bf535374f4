/*
 * Copies each URL reported by the WebView client into the host's currentUrl field.
 */
package ins.browser

import android.webkit.WebView

/** URL 变化回调: 同步到 WebViewHost.currentUrl. */
class UrlChangeHandler(private val host: WebViewHost) : (WebView, String) -> Unit {
    override fun invoke(view: WebView, url: String) {
        host.currentUrl = url
    }
}
