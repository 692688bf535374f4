/*
 * Read-only view of AppConfig for the page parsers. Every property is a getter, so changes made
 * there are seen at the next read.
 */
package app.config3

import android.content.Context

/**
 * What the page parsers read from their host: the application, the step-event hook, and a place
 * for the pages they failed to read.
 */
object InsParseEnv {
    val context: Context? get() = AppConfig.app

    val eventCallback: ((String?, String, android.os.Bundle?) -> Unit)? get() = AppConfig.reporter

    /** context and eventCallback, under the names the timeline loader reads them by. */
    val appContext: Context? get() = context
    /**
     * The alias names return exactly what context and eventCallback return.
     */
    val eventListener: ((String?, String, android.os.Bundle?) -> Unit)? get() = eventCallback

    /** Reports an event with the time since startTime (elapsedRealtime). */
    fun logElapsedEvent(startTime: Long, url: String?, name: String, extra: android.os.Bundle?) =
        AppConfig.reportTimedEvent(startTime, url, name, extra)

    /** Logs a page that a parser could not read, under the parser's name. */
    fun recordFailedHtml(url: String, parser: String, html: String) {
        // The link and the page are joined by a newline into the one body that logResponse logs
        // under the InsParser tag.
        AppConfig.logResponse("InsParser", parser, "$url\n$html")
    }
}
