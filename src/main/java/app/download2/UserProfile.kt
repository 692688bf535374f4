/*
 * Decodes a user record with kotlinx.serialization from the keys pk, username, full_name,
 * is_verified and profile_pic_url. Every field defaults to null, so missing keys decode as null
 * instead of failing.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.User")
data class UserProfile(
    @SerialName("pk")
    val userId: String? = null,
    @SerialName("username")
    val username: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean? = null,
    @SerialName("profile_pic_url")
    val profilePicUrl: String? = null,
) {
    /**
     * The serialization plugin attaches the generated serializer() to this companion.
     */
    companion object;

    /**
     * Labels userId as pk, its wire key.
     */
    override fun toString(): String {
        return "User(pk=$userId, username=$username, fullName=$fullName, isVerified=$isVerified, profilePicUrl=$profilePicUrl)"
    }


}
