package app.webview

/**
 * An API event captured from a WebView, either from native code or from JavaScript.
 */
data class WebViewApiEvent(
    val source: EventSource,
    val type: String,
    val url: String,
    val method: String?,
    val status: Int? = null,
    val requestBody: String? = null,
    val responseBody: String? = null,
    val headers: Map<String, String>? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    enum class EventSource { NATIVE, JS }
}
