/*
 * A lazy log message holding a URL; the text is built only when the message is invoked.
 */
package app.web

/** Log text when the pending link is cleared and the download task of its URL is deleted. */
class UrlRequest(private val url: String, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "clearAndOpen: delete task of url: $url"
}
