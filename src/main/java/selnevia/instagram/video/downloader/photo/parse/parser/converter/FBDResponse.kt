/*
 * Top-level Gson shape with two separately keyed media lists, "mediaList" and "_mediaList", plus
 * optional user details.
 */
package selnevia.instagram.video.downloader.photo.parse.parser.converter

import com.google.gson.annotations.SerializedName

data class FBDResponse(

    @SerializedName("mediaList") val mediaList: List<FBDMediaItem>? = null,

    @SerializedName("_mediaList") val _mediaList: List<FBDMediaItem>? = null,

    @SerializedName("userInfo") val userInfo: FBDUserInfo? = null

)
