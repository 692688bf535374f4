/*
 * Groups a page matcher with an optional script to run on that page and its API captures.
 */
package app.webview

data class WebViewRule(
    val id: String,
    val pageMatcher: (pageUrl: String) -> Boolean,
    val injectJs: String?,
    val apiCaptures: List<ApiCapture>,
)
