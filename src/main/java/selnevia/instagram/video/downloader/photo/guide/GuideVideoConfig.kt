/*
 * Holds a video link and its thumbnail link, both empty by default.
 */
package selnevia.instagram.video.downloader.photo.guide

data class GuideVideoConfig(
    val videoUrl: String = "",
    val thumbnailUrl: String = ""
)
