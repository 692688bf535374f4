/*
 * Formats a WebView console message into one log line of level, text, source and line number.
 */
package views

import android.webkit.ConsoleMessage

/** Log line of a console message of a page's scripts. */
class JsDebugView(private val message: ConsoleMessage, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        "console ${message.messageLevel()}: ${message.message()} (${message.sourceId()}:${message.lineNumber()})"
}
