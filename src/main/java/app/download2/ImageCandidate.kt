/*
 * Serializable image URL; width and height are optional and default to null when absent.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.ImageCandidate")
data class ImageCandidate(
    val url: String,
    val width: Int? = null,
    val height: Int? = null
)
