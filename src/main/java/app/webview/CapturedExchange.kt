package app.webview

/**
 * One request and its answer, as a parse site's page made it inside the WebView and the page
 * scripts or the WebView client captured it. [tag] names the site rule that captured it (for
 * example "fastdl" or "reelsvideo"); the log lines of each site print it in brackets.
 */
class CapturedExchange(
    @JvmField val tag: String,
    @JvmField val method: String?,
    @JvmField val url: String,
    @JvmField val status: Int?,
    @JvmField val requestBody: String?,
    @JvmField val responseBody: String?,
    @JvmField val source: WebViewApiEvent.EventSource,
)
