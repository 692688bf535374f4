/*
 * Forwards each WebView console message to the app logger, wrapped in ConsoleMessageInvoker, then
 * returns the default result; progress updates are ignored.
 */
package app.download2

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.callbacks2.ConsoleMessageInvoker
import logging.AppLogger

class LoggingWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        AppLogger.log(ConsoleMessageInvoker(message, 1))
        return super.onConsoleMessage(message)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }
}
