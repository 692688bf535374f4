/*
 * Records whether ads show at a placement; isShow is mutable and defaults to true.
 */
package selnevia.instagram.video.downloader.photo.advert.config

data class AdShowBean(val placement: String, var isShow: Boolean = true)
