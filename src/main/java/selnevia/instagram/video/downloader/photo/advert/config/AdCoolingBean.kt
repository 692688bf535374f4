/*
 * Holds optional ad limits: total, daily and cooling counts, plus cooling seconds.
 */
package selnevia.instagram.video.downloader.photo.advert.config

data class AdCoolingBean(
    val totalTimes: Int?,
    val dailyTimes: Int?,
    val coolingTimes: Int?,
    val coolingSeconds: Long?
)
