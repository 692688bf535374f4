/*
 * Sends each WebView console message to the app logger under the host tag; returning true marks it
 * as handled.
 */
package ins.browser

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import logging.AppLogger
import views.JsDebugView

class ConsoleLogClient : WebChromeClient() {
    override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
        msg?.let {
            AppLogger.tag("InsBrowser:Host")
            AppLogger.d(JsDebugView(it, 4))
        }
        return true
    }
}
