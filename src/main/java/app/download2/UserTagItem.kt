package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper object representing a single user tagged on a post.
 *
 * The `user` key must be present, but its value may be null.
 *
 * @property user Nullable details of the tagged user.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.UserTagItem")
data class UserTagItem(
    val user: TaggedUser?
) {

    /**
     * The serialization plugin attaches the generated serializer() to this companion.
     */
    companion object
}
