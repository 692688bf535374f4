/*
 * Serializable video URL with a required integer type; width and height default to null when
 * absent.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.VideoVersion")
data class VideoVersion(
    val type: Int,
    val url: String,
    val width: Int? = null,
    val height: Int? = null
)
