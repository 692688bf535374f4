/*
 * A serializable template record whose derived properties choose localized text, a size label,
 * photo requirements and filter results each time they are read, since nothing is cached. Display
 * title and description match the device language against the keys of the language maps, fall back
 * to "en" or any entry, then to the plain field. Photo-related getters read the nested detail
 * data, with the photo count defaulting to one. The two filter methods test the id, uniqueId or
 * archive model types against a string collection supplied by the caller.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import com.android.now.aiservice.model.TemplateDetailData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class AigcDisplayTemplate(
    val id: Int = 0,
    val uniqueId: String = "",
    val title: String = "",
    val description: String = "",
    val tags: List<Int>? = null,
    val categories: List<Int>? = null,
    val displayCategories: List<AigcDisplayCategory>? = null,
    val templateVersion: String = "0",
    val templateType: String = "",
    val size: List<Int> = emptyList(),
    val status: String = "",
    val coverUrl: String = "",
    val previewVideoUrl: String = "",
    val detailVideoUrl: String = "",
    val zipUrl: String = "",
    val priority: Int = 0,
    val isVip: Boolean = false,
    val languages: AigcModuleLanguage? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @SerializedName(
        value = "templateDetailData",
        alternate = ["template_detail_data"]
    )
    val templateDetailData: TemplateDetailData? = null,
) : Serializable {
    val aspectRatioLabel: String
        get() {
            // Missing dimensions default to 1, so an empty size gives "1:1" and a size of [9]
            // gives "9:1".
            val width = size.getOrNull(0) ?: 1
            val height = size.getOrNull(1) ?: 1
            return "$width:$height"
        }

    val displayDescription: String
        get() {
            val lang = Locale.getDefault().language.lowercase(Locale.ROOT)
            // Keys are matched by substring, so the language "en" matches a key such as "en_US",
            // and the first matching key in the map's iteration order wins.
            val key = languages?.description?.keys
                ?.firstOrNull { it.contains(lang) }
            // A matched locale key is used as is; otherwise fall back to "en", then to any entry
            val text = if (!key.isNullOrEmpty())
                languages?.description?.get(key)
            else
                (languages?.description?.get("en")
                    ?: languages?.description?.values?.firstOrNull())
            // An empty localized string also falls back to the plain description field.
            return text?.takeIf { it.isNotEmpty() } ?: description
        }

    val displayTitle: String
        get() {
            val lang = Locale.getDefault().language.lowercase(Locale.ROOT)
            val key = languages?.title?.keys
                ?.firstOrNull { it.contains(lang) }
            // A matched locale key is used as is; otherwise fall back to "en", then to any entry
            val text = if (!key.isNullOrEmpty())
                languages?.title?.get(key)
            else
                (languages?.title?.get("en")
                    ?: languages?.title?.values?.firstOrNull())
            return text?.takeIf { it.isNotEmpty() } ?: title
        }

    /**
     * One upload is enough when photoCount is 1 or when the video archive defines a start or end
     * frame.
     */
    val onlyNeedUploadOneImage: Boolean
        get() = photoCount == 1 || !templateDetailData?.videoArchive?.startFrame.isNullOrEmpty() || !templateDetailData?.videoArchive?.endFrame.isNullOrEmpty()

    /**
     * Null, zero or negative counts become 1, so photoCount is never below 1.
     */
    val photoCount: Int
        get() = templateDetailData?.photoCount.takeIf { (it ?: 0) > 0 } ?: 1

    /**
     * 判断当前模板版本是否兼容现有客户端处理逻辑。
     */
    val isSupportedClientVersion: Boolean
        get() = runCatching {
            // A version string that does not parse as a float, such as an empty one, counts as
            // unsupported; "2.0" passes and "2.1" fails.
            templateVersion.toFloat() <= 2.0f
        }.getOrDefault(false)

    val isTrendingTemplate: Boolean
        get() = (displayCategories ?: emptyList()).any { category ->
            category.uniqueId == TRENDING_CATEGORY_UNIQUE_ID
        }

    fun isInFilterList(blacklist: Collection<String>): Boolean {
        if (blacklist.isEmpty()) return false
        // An id of 0 is skipped, so the entry "0" never matches.
        if (id != 0 && blacklist.contains(id.toString())) return true
        if (uniqueId.isNotEmpty() && blacklist.contains(uniqueId)) return true
        return false
    }

    //免费或普通存档的模型类型在名单中时返回 true
    fun isWatchAdHidden(blacklist: Collection<String>): Boolean {
        if (blacklist.isEmpty()) return false
        // Model types are trimmed before the lookup, so " x " matches the entry "x", and blank
        // types are skipped.
        val freeModelKey = templateDetailData?.freeArchive?.modelType?.trim().orEmpty()
        if (freeModelKey.isNotEmpty() && blacklist.contains(freeModelKey)) return true
        val homeModelKey = templateDetailData?.normalArchive?.modelType?.trim().orEmpty()
        if (homeModelKey.isNotEmpty() && blacklist.contains(homeModelKey)) return true
        return false
    }

    companion object {
        const val TRENDING_CATEGORY_UNIQUE_ID = "ai_art__trending"
    }
}
