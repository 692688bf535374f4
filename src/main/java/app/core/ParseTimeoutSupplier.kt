/*
 * Applies the timeout from its constructor and returns a line for the log.
 */
package app.core

import app.parse.ParseSettings

/**
 * The remote parse timeout: as a config callback it applies the value to the parse settings, as
 * a log line it names it.
 */
class ParseTimeoutSupplier(private val timeoutMillis: Long) : () -> Any? {
    override fun invoke(): Any? {
        // A value of 0 or below leaves the setting unchanged, but the line still names it, e.g.
        // "parse_url_timeout: 0".
        if (timeoutMillis > 0L) {
            ParseSettings.timeoutMillis = timeoutMillis
        }
        return "parse_url_timeout: $timeoutMillis"
    }
}
