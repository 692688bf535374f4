/*
 * Holds one download variant parsed by Gson: an optional link, a quality number and a duration.
 */
package selnevia.instagram.video.downloader.photo.parse.parser.converter

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can then
 * keep qualityLevel 1 and duration 0 when those keys are absent.
 */
data class FBDDataItem(

    @SerializedName("downloadUrl") val downloadUrl: String? = null,

    @SerializedName("qualityLevel") val qualityLevel: Int = 1,

    @SerializedName("duration") val duration: Long = 0

)
