/*
 * Describes a reel set with its media items and owner, every field optional with a null default.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.UserReelsMedia")
data class UserReelsMedia(
    val id: String? = null,
    val reel_type: String? = null,
    val items: List<PostDetails>? = null,
    val user: UserProfile? = null
)
