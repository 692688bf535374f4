/*
 * Sends the failure as the timed event client_webview_inject_parse_failed, with the reason in a
 * Bundle; AppConfig receives startTime and the url.
 */
package report

import android.os.Bundle
import app.config3.AppConfig

/**
 * Reports a failed hidden-WebView parse of a link: the reason ("empty_nodes", "timeout",
 * "no_result") and the time since startTime (elapsedRealtime).
 */
fun reportWebviewInjectFailed(startTime: Long, url: String, reason: String) {
    AppConfig.reportTimedEvent(startTime, url, "client_webview_inject_parse_failed", Bundle().apply {
        putString("reason", reason)
    })
}
