/*
 * Wraps tagged users decoded from the JSON key "in", whose value may be null.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.UserTags")
data class UserTags(
    @SerialName("in")
    val taggedUsers: List<UserTagItem>?
)
