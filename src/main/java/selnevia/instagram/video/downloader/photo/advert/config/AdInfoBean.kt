/*
 * Pairs a non-null ad type string with its ad unit identifier.
 */
package selnevia.instagram.video.downloader.photo.advert.config

data class AdInfoBean(val adType: String, val adUnitId: String)
