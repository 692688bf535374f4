package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable
import zt.b_2

data class AigcServiceModelInfo(
    @field:b_2("ai_name") val aiName: String?,
    @field:b_2("ai_model_infos") val aiModelInfos: List<AigcAIModelInfo>?
) : Serializable {
    /**
     * Never null: a missing aiModelInfos reads as an empty list.
     */
    val availableAiModelInfos: List<AigcAIModelInfo>
        get() = aiModelInfos ?: emptyList()
}
