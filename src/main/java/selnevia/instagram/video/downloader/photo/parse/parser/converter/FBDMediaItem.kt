/*
 * Describes one media entry parsed by Gson, with its download variants as a nullable list of
 * FBDDataItem.
 */
package selnevia.instagram.video.downloader.photo.parse.parser.converter

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its field null, so callers must check each field, dataList included.
 */
data class FBDMediaItem(

    @SerializedName("id") val id: String? = null,

    @SerializedName("type") val type: String? = null,

    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,

    @SerializedName("dataList") val dataList: List<FBDDataItem>? = null

)
