package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the intermediate nodes in the recursive Instagram JSON structure.
 *
 * All keys are optional and default to null:
 * - media: a single post.
 * - items: a list of posts.
 * - user: the related user profile.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.FeedNode")
data class FeedNode(
    val media: PostDetails? = null,
    val items: List<PostDetails>? = null,
    val user: UserProfile? = null
) {
    /**
     * The serialization plugin attaches serializer() here; null defaults let any of media, items
     * or user be absent.
     */
    companion object
}
