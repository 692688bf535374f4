/*
 * Each constant turns a target post link into the landing page of one downloader site. Every
 * constant overrides the abstract pageUrl; some ignore the link, and others pick a path segment
 * from it. The companion supplies the fallback order and a case-insensitive lookup by id that
 * configuration code calls.
 */
package ins.browser

import app.instagram.pattern.InstagramLinkParser
import java.util.Locale

enum class DownloaderSite(val id: String) {

    FASTDL("fastdl") {
        override fun pageUrl(targetUrl: String): String = "https://fastdl.app/en2"
    },

    REELSVIDEO("reelsvideo") {
        override fun pageUrl(targetUrl: String): String {
            val lower = targetUrl.lowercase(Locale.ROOT)
            // Every post type resolves to the same landing page.
            return when {
                lower.contains("/stories/") -> "https://reelsvideo.io/"
                lower.contains("/reel/") -> "https://reelsvideo.io/"
                lower.contains("/igtv/") -> "https://reelsvideo.io/"
                lower.contains("/p/") -> "https://reelsvideo.io/"
                else -> "https://reelsvideo.io/"
            }
        }
    },

    INFLACT("inflact") {
        override fun pageUrl(targetUrl: String): String =
            "https://inflact.com/instagram-downloader/"
    },

    TOOLZU("toolzu") {
        override fun pageUrl(targetUrl: String): String {
            val lower = targetUrl.lowercase(Locale.ROOT)
            val seg = when {
                // The story test runs before the substring tests, so a story link is classified as
                // stories even if a later pattern also matches. For example, a link containing
                // /reel/ gives .../instagram/video/, and a link with none of the markers gives
                // .../instagram/profile/.
                InstagramLinkParser.isStoryUrl(targetUrl) -> "stories"
                lower.contains("/reel/") -> "video"
                lower.contains("/igtv/") -> "igtv"
                lower.contains("/p/") -> "photo"
                else -> "profile"
            }
            return "https://toolzu.com/downloader/instagram/$seg/"
        }
    };

    abstract fun pageUrl(targetUrl: String): String

    companion object {
        /**
         * This is the last fallback in parse when both the caller's list and the configured order
         * are empty.
         */
        internal val DEFAULT_ORDER: List<DownloaderSite> = listOf(FASTDL, REELSVIDEO)

        /** findById under the name the config reader uses. */
        fun fromId(id: String?): DownloaderSite? = findById(id)

        /**
         * Null, empty or whitespace-only ids give null, as do unknown ids. Case is ignored, so
         * "FASTDL" finds FASTDL.
         */
        fun findById(id: String?): DownloaderSite? =
            if (id.isNullOrBlank()) null else entries.find { it.id.equals(id, ignoreCase = true) }
    }
}
