package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of a carousel post (or of a reel built from a story tray): its own images, videos,
 * media type (1 photo, 2 video) and the users tagged in it. Every field defaults to null.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.CarouselMediaItem")
data class CarouselMediaItem(
    @SerialName("id") val id: String? = null,
    @SerialName("media_type") val mediaType: Int? = null,
    @SerialName("image_versions2") val imageVersions: ImageVersions? = null,
    @SerialName("video_versions") val videoVersions: List<VideoVersion>? = null,
    @SerialName("usertags") val userTags: UserTags? = null,
)
