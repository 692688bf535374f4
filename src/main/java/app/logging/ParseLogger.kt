/*
 * Joins a URL and a detail, logs the result under the "parse" tag, and returns it.
 */
package app.logging

import logging.AppLogger

/** The parse log. */
object ParseLogger {
    /** Logs what went wrong with a parsed link and returns the line. */
    @JvmStatic
    fun message(url: String, detail: String): String {
        // The URL and detail are joined with no separator.
        val line = "$url$detail"
        AppLogger.tag("parse")
        AppLogger.log { line }
        return line
    }
}
