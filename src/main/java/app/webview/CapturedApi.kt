/*
 * Holds one captured API exchange, tagged with the matching rule and page; timestamp defaults to
 * construction time.
 */
package app.webview

data class CapturedApi(
    val ruleId: String,
    val pageUrl: String,
    val url: String,
    val method: String?,
    val status: Int?,
    val requestBody: String?,
    val responseBody: String?,
    val source: WebViewApiEvent.EventSource,
    val timestamp: Long = System.currentTimeMillis(),
)
