package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper object representing an explore story item.
 *
 * @property media Media details of the story.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.ExploreStory")
data class ExploreStory(
    val media: StoryMedia
) {
    /**
     * The serialization plugin attaches the generated serializer() to this companion.
     */
    companion object
}
