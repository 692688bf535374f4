/*
 * Holds optional ad settings: a single-request flag plus string lists per ad format, any of which
 * may be null.
 */
package selnevia.instagram.video.downloader.photo.advert.config

data class WaterfallConfig(
    val singleRequest: Boolean?,
    val coldStartIds: List<String>?,
    val interstitialIds: List<String>?,
    val appOpenIds: List<String>?,
    val rewardIds: List<String>?,
    val mrecBanners: List<String>?,
)
