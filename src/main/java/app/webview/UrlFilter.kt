package app.webview

/**
 * Helper to filter URLs containing a specific string.
 */
class UrlFilter(private val pattern: String) : (String) -> Boolean {
    override fun invoke(url: String): Boolean = url.contains(pattern, ignoreCase = true)
}
