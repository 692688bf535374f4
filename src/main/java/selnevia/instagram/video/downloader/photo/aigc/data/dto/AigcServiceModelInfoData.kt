package selnevia.instagram.video.downloader.photo.aigc.data.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AI 服务的模型配置数据。
 *
 * [serviceModelInfos] 按模块（aiName）划分，例如 "MivoVia"。
 */
data class AigcServiceModelInfoData(
    @SerializedName("service_model_infos")
    val serviceModelInfos: List<AigcServiceModelInfo>?
) : Serializable {
    /**
     * 查找指定 model_type 的配置信息，优先在 `aiName == "MivoVia"` 的模块中匹配，
     * 没有再到全部模块中查找同名 model_type。找不到返回 null。
     */
    fun findModelInfo(modelType: String): AigcAIModelInfo? {
        // A null module list is treated as empty, so the lookup returns null instead of throwing.
        val list = serviceModelInfos.orEmpty()
        list.firstOrNull { it.aiName == AI_VIDEO_MODULE }
            ?.availableAiModelInfos
            ?.firstOrNull { it.modelType == modelType }
            ?.let { return it }
        // The fallback scans every module in list order, including the MivoVia one again. When
        // several modules share a model_type, the first match wins.
        return list.flatMap { it.availableAiModelInfos }
            .firstOrNull { it.modelType == modelType }
    }

    companion object {
        private const val AI_VIDEO_MODULE = "MivoVia"
    }
}
