package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ──────────────────────────────────────────────────────────────────────────────
// STORY MODEL
// ──────────────────────────────────────────────────────────────────────────────

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.TaggedUser")
data class TaggedUser(
    val pk: String? = null,
    val username: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("profile_pic_url")
    val profilePicUrl: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean? = null
)
