/*
 * Wraps an optional user profile for serialization; a missing key decodes to null.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.DownloadExtra")
data class DownloadExtra(
    val user: UserProfile? = null
) {
    companion object
}
