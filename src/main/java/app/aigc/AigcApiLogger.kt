/*
 * Writes request, response, error and detail lines for AI-generation API calls, each prefixed with
 * the API name in brackets. logRequest emits the POST URL line through LogMessageSupplier and then
 * the body. Bodies and responses go through logChunked, which picks debug or normal output from
 * the debug flag. The private b and g extensions forward to AppLogger's e and d.
 */
package app.aigc

import logging.AppLogger

object AigcApiLogger {
    private const val TAG = "AigcAPI"
    fun logRequest(apiName: String, url: String?, plaintextBody: String, debug: Boolean) {
        AppLogger.i(TAG)
        AppLogger.a(LogMessageSupplier(apiName, url, 0))
        logChunked(apiName, ">>> BODY", plaintextBody, debug)
    }
    fun logResponse(apiName: String, decryptedJson: String, debug: Boolean) {
        logChunked(apiName, "<<<", decryptedJson, debug)
    }
    fun logError(apiName: String, message: String) {
        AppLogger.i(TAG)
        AppLogger.b { "[$apiName] $message" }
    }
    /** The line logged for a failed call of [apiName]. */
    fun eventMsg(apiName: String, message: String): String = "[$apiName] $message"

    fun logDetail(apiName: String, title: String, detail: String?) {
        // A null or empty detail adds nothing, so logDetail("x", "Start", null) prints "[x]
        // Start"; otherwise two spaces separate title and detail.
        val safeDetail = if (detail.isNullOrEmpty()) "" else "  $detail"
        AppLogger.i(TAG)
        AppLogger.a { "[$apiName] $title$safeDetail" }
    }
    private fun logChunked(apiName: String, title: String, content: String, debug: Boolean) {
        if (content.length <= Int.MAX_VALUE) {
            AppLogger.apply {
                i(TAG)
                // With debug set the line goes through g, which forwards to d; otherwise it goes
                // through a.
                if (debug) g { "[$apiName] $title $content" } else a { "[$apiName] $title $content" }
            }
            return
        }
        val totalParts = (content.length + Int.MAX_VALUE - 1) / Int.MAX_VALUE
        repeat(totalParts) { idx ->
            val start = idx * Int.MAX_VALUE
            val end = minOf(start + Int.MAX_VALUE, content.length)
            AppLogger.apply {
                i(TAG)
                if (debug) g { "[$apiName] $title [${idx + 1}/$totalParts] ${content.substring(start, end)}" }
                else a { "[$apiName] $title [${idx + 1}/$totalParts] ${content.substring(start, end)}" }
            }
        }
    }
}

/** Logs an API failure at error level. */
private fun AppLogger.Companion.b(message: () -> Any?) = e(message)

/** Logs a full body at debug level (debug builds print every line). */
private fun AppLogger.Companion.g(message: () -> Any?) = d(message)
