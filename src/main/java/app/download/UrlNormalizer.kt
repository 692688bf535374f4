/*
 * Hands every URL unchanged to InsLinkUrlUtil.normalizeUrl.
 */
package app.download

/** Two post links that differ only in host spelling, query or a trailing slash name the same post. */
object UrlNormalizer {
    fun normalize(url: String): String = InsLinkUrlUtil.normalizeUrl(url)
}
