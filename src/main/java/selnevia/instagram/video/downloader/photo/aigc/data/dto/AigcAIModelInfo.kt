/*
 * Describes an AI model's credit pricing, a default cost plus a group of per-option costs, with
 * snake_case JSON keys mapped by Gson.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AigcAIModelInfo(
    @SerializedName("model_type")
    val modelType: String?,
    @SerializedName("default_credits")
    val defaultCredits: Int?,
    @SerializedName("credits_group")
    val creditsGroup: List<AigcCreditInfo>?
) : Serializable
