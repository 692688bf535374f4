/*
 * Normalizes a link unless it carries query_hash= or story_media_id=: the bare host gains www, and
 * the query string and one trailing slash are dropped.
 */
package app.download

import com.zalsabex.android.base.util.InsLinkPatternsConfig

object InsLinkUrlUtil {
    var config: InsLinkPatternsConfig? = null

    fun normalizeUrl(url: String): String {
        if (url.contains("query_hash=") || url.contains("story_media_id=")) {
            return url
        }
        var result = url.replace("https://instagram.com", "https://www.instagram.com")
        result = result.substringBefore("?").removeSuffix("/")
        return result
    }
}
