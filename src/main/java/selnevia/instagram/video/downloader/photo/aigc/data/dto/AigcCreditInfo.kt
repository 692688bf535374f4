/*
 * Pairs a credit cost with a duration, resolution and audio flag; only add_audio uses a renamed
 * JSON key.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AigcCreditInfo(
    val duration: Int?,
    val resolution: String?,
    @SerializedName("add_audio")
    val addAudio: Boolean? = null,
    val credits: Int?
) : Serializable
