/*
 * Holds nullable full-screen ad settings and formats some of them as a short summary.
 */
package selnevia.instagram.video.downloader.photo.advert.config

data class FullScreenAdConfig(
    val dailyTimes: Int?,
    val interval: Int?,
    val timeoutSeconds: Int?,
    val adType: String?,
    val delayShowAd: Boolean?,
    val showTimeArray: String?,
    val isRemoveAds: Boolean?
) {
    /**
     * Leaves out timeoutSeconds, adType and delayShowAd, and prints nulls as "null", e.g.
     * "3/null/a/false".
     */
    fun simpleReason(): String = "$dailyTimes/$interval/$showTimeArray/$isRemoveAds"
}
