/*
 * Describes one media item decoded from JSON with kotlinx.serialization, with snake_case keys
 * mapped to camelCase properties. Every property is nullable and defaults to null, so a key
 * missing from the input decodes to null instead of failing. Nested types hold the author profile,
 * the video and image variants, and the caption.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type in its serial descriptor
 * and polymorphic output.
 */
@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.AdItem")
data class AdItem(
    val id: String? = null,
    val pk: String? = null,
    @SerialName("media_type") val mediaType: Int? = null,
    @SerialName("original_height") val originalHeight: Int? = null,
    @SerialName("original_width") val originalWidth: Int? = null,
    @SerialName("has_liked") val hasLiked: Boolean? = null,
    val code: String? = null,
    val user: UserProfile? = null,
    @SerialName("video_versions") val videoVersions: List<VideoVersion>? = null,
    @SerialName("image_versions2") val imageVersions2: ImageVersions? = null,
    @SerialName("taken_at") val takenAt: Long? = null,
    val link: String? = null,
    @SerialName("like_count") val likeCount: Int? = null,
    @SerialName("product_type") val productType: String? = null,
    val caption: Caption? = null,
    @SerialName("comment_count") val commentCount: Int? = null,
    @SerialName("has_audio") val hasAudio: Boolean? = null,
    @SerialName("dominant_color") val dominantColor: String? = null,
    @SerialName("link_text") val linkText: String? = null
) {
    companion object
}
