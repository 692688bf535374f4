/*
 * Serializable wrapper holding a nullable list of ImageCandidate entries.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.ImageVersions")
data class ImageVersions(
    val candidates: List<ImageCandidate>?
)
