/*
 * Receives JSON event strings from the page's hook script through a JavaScript interface, turns
 * each into a WebViewApiEvent tagged as coming from JS, and hands it to the event handler; events
 * without a URL are dropped and parse errors are only logged.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.callbacks2.ActivityEventHandler
import logging.AppLogger
import org.json.JSONObject

internal class ApiEventBridge(
    private val eventListener: ActivityEventHandler,
) {

    @JavascriptInterface
    fun onApiEvent(payload: String) {
        runCatching {
            val item = JSONObject(payload)
            val type = item.optString("type")
            val url = item.optString("url")
            if (url.isBlank()) return@runCatching
            // Missing or blank fields become null, so the empty responseBody posted after a failed
            // fetch body read arrives as null.
            val method = item.optString("method").ifBlank { null }
            // Status is set only when the key is present; a non-numeric value there reads as 0.
            val status = if (item.has("status")) item.optInt("status") else null
            val requestBody = item.optString("requestBody").ifBlank { null }
            val responseBody = item.optString("responseBody").ifBlank { null }
            eventListener.invoke(
                WebViewApiEvent(
                    source = WebViewApiEvent.EventSource.JS,
                    type = type,
                    url = url,
                    method = method,
                    status = status,
                    requestBody = requestBody,
                    responseBody = responseBody,
                )
            )
        }.onFailure { e ->
            AppLogger.info("ComposeWebView")
            AppLogger.log { "onApiEvent failed: $e" }
        }
    }
}
