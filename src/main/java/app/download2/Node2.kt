package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload carrying any subset of these keys still decodes.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.Node")
data class Node2(
    @SerialName("ad")
    val ad: AdFeedPage? = null,
    @SerialName("media")
    val media: StoryMedia? = null,
    @SerialName("items")
    val items: List<PostDetails>? = null,
    @SerialName("explore_story")
    val exploreStory: ExploreStory? = null,
    /** The "suggested users" card of the timeline; only its presence is read. */
    @SerialName("suggested_users")
    val suggestedUsers: kotlinx.serialization.json.JsonElement? = null,
)
