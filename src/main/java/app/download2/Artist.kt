/*
 * Describes an account serialized under a fixed type name, where only username must be present.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.Artist")
data class Artist(
    val pk: String? = null,
    val id: String? = null,
    val username: String?,
    @SerialName("profile_pic_url") val profilePicUrl: String? = null
)
