/*
 * Holds the author, description and avatar fields that Gson reads into FBDResponse.userInfo; each
 * is null when missing.
 */
package selnevia.instagram.video.downloader.photo.parse.parser.converter

import com.google.gson.annotations.SerializedName

data class FBDUserInfo(

    @SerializedName("author") val author: String? = null,

    @SerializedName("desc") val desc: String? = null,

    @SerializedName("avatarUrl") val avatarUrl: String? = null

)
