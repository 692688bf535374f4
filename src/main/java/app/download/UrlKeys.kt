package app.download

/**
 * The key a media file URL is compared by: the URL without its query, since the CDN signs the
 * same file with different query parameters over time.
 */
object UrlKeys {
    fun of(url: String?): String = url.orEmpty().substringBefore('?')
}
