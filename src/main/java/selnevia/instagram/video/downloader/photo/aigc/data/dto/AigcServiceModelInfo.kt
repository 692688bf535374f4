/*
 * Maps snake_case JSON keys through Gson to a service's AI name and its model info list.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AigcServiceModelInfo(
    @field:SerializedName("ai_name") val aiName: String?,
    @field:SerializedName("ai_model_infos") val aiModelInfos: List<AigcAIModelInfo>?
) : Serializable {
    /**
     * Gives an empty list in place of a null model list, so iteration needs no null check.
     */
    val availableAiModelInfos: List<AigcAIModelInfo>
        get() = aiModelInfos ?: emptyList()
}
