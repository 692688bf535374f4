/*
 * Holds an optional parser configuration and turns it into an InsBrowserConfig, so that site ids
 * that resolve to nothing and non-positive timeouts become null instead of reaching the browser
 * config.
 */
package selnevia.instagram.video.downloader.photo.parse

import ins.browser.DownloaderSite
import ins.browser.InsBrowserConfig

data class InsBrowserParserConfigBean(
    val sites: List<String>? = null,
    val siteWeights: Map<String, Int>? = null,
    val perSiteTimeoutMs: Long? = null,
    val enabled: Boolean = true
) {
    fun toInsBrowserConfig(): InsBrowserConfig {
        // Ids that resolve to no site are dropped, and if none remain the list is null rather than
        // empty.
        val sitesParsed = sites?.mapNotNull { DownloaderSite.fromId(it) }?.takeIf { it.isNotEmpty() }
        val weightsParsed = siteWeights?.mapNotNull { (id, w) ->
            DownloaderSite.fromId(id)?.let { it to w }
        }?.toMap()
        // A timeout of 0 or below becomes null.
        val timeoutParsed = perSiteTimeoutMs?.takeIf { it > 0 }
        return InsBrowserConfig(
            sites = sitesParsed,
            siteWeights = weightsParsed,
            perSiteTimeoutMs = timeoutParsed,
            enabled = enabled
        )
    }
}
