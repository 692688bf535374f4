/*
 * Maps one post's JSON object onto Kotlin properties, turning snake_case keys such as taken_at and
 * image_versions2 into camelCase names. Every property is nullable and defaults to null, so a key
 * missing from the input gives null instead of a decoding error. Nested objects are decoded by
 * their own serializable types, and carousel_media is decoded as a list of items.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.PostDetails")
data class PostDetails(
    @SerialName("pk") val pk: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("code") val code: String? = null,
    @SerialName("taken_at") val takenAt: Long? = null,
    @SerialName("user") val user: UserProfile? = null,
    @SerialName("caption") val caption: Caption? = null,
    @SerialName("like_count") val likeCount: Int? = null,
    @SerialName("comment_count") val commentCount: Int? = null,
    @SerialName("video_versions") val videoVersions: List<VideoVersion>? = null,
    @SerialName("image_versions2") val imageVersions: ImageVersions? = null,
    @SerialName("usertags") val userTags: UserTags? = null,
    @SerialName("product_type") val productType: String? = null,
    @SerialName("carousel_media") val carouselMedia: List<CarouselMediaItem>? = null,
    @SerialName("clips_metadata") val clipsMetadata: ClipsMetadata? = null,
    @SerialName("media_type") val mediaType: Int? = null
) {
    /**
     * Builds the link from code alone; pk and id are not used.
     */
    fun getPostUrl() = "https://www.instagram.com/p/$code/"
}
