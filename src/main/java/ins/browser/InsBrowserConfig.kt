package ins.browser

/**
 * Options for the browser parser; fields left null carry no value.
 */
data class InsBrowserConfig(
    val sites: List<DownloaderSite>? = null,
    val siteWeights: Map<DownloaderSite, Int>? = null,
    val perSiteTimeoutMs: Long? = null,
    val enabled: Boolean = true,
)
