package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ──────────────────────────────────────────────────────────────────────────────
// STORY MODEL
// ──────────────────────────────────────────────────────────────────────────────

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.StoryMedia")
data class StoryMedia(
    val id: String,
    val pk: String,
    val user: UserProfile,
    val caption: Caption?,
    @SerialName("media_type")
    val mediaType: Int,
    val code: String? = null,
    val video_versions: List<VideoVersion>? = null,
    val image_versions2: ImageVersions? = null,
    val video_dash_manifest: String? = null,
    val carousel_media: List<CarouselMediaItem>? = null,
    val carousel_media_count: Int? = null,
    val like_count: Int?,
    val comment_count: Int?,
    val view_count: Long? = null,
    val has_audio: Boolean? = null
)
