/*
 * Describes one API capture: which request URLs to match and where each captured response goes.
 */
package app.webview

/**
 * Groups a URL test with the callback that receives the CapturedApi built for each match.
 */
data class ApiCapture(
    val urlMatcher: (url: String) -> Boolean,
    val methods: Set<String>? = null,
    val statuses: Set<Int>? = null,
    val includeRequestEvents: Boolean = false,
    val onCaptured: (CapturedApi) -> Unit,
)
