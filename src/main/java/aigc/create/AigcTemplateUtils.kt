/*
 * Derives a template's prompt text and the resolution labels offered for it from the template's
 * detail archives and optional model info.
 */
package aigc.create

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import kotlin.math.abs

object AigcTemplateUtils {
    /**
     * Prefers the trimmed normal-archive prompt and falls back to the free-archive prompt; returns
     * an empty string when detail data is missing or neither prompt has text.
     */
    fun templatePrompt(template: AigcDisplayTemplate): String {
        val detail = template.templateDetailData ?: return ""
        val normalPrompt = detail.normalArchive?.prompt?.trim().orEmpty()
        if (normalPrompt.isNotEmpty()) return normalPrompt
        return detail.freeArchive?.prompt?.trim().orEmpty()
    }

    /**
     * Resolves options in three tiers: video archive qualities, then credit-group resolutions for
     * the normal archive's model type, then a fixed default chosen by template type.
     */
    fun templateResolutions(
        template: AigcDisplayTemplate,
        modelInfoData: AigcServiceModelInfoData?,
    ): List<String> {
        val templateType = template.templateType.orEmpty()
        val videoArchive = template.templateDetailData?.videoArchive
        if (videoArchive != null) {
            // maxQuality caps the range; without it the default quality is also the cap, leaving
            // one option.
            val allowedQuality = videoArchive.maxQuality ?: videoArchive.quality
            val defaultQuality = videoArchive.quality
            if (allowedQuality != null && defaultQuality != null) {
                val options = qualityOptions
                    .filter { it <= allowedQuality && defaultQuality <= it }
                if (options.isNotEmpty()) {
                    return options.map { "${it}p" }
                }
                // When no standard step falls in range, e.g. quality 500 capped at 500, the
                // nearest step (480) is offered instead.
                val fallback = qualityOptions.minByOrNull { abs(it - defaultQuality) } ?: defaultQuality
                return listOf("${fallback}p")
            }
        }
        modelInfoData?.let { data ->
            val normalModelType = template.templateDetailData?.normalArchive?.modelType?.trim().orEmpty()
            if (normalModelType.isNotEmpty()) {
                // Blank resolutions are dropped and duplicates collapsed, keeping first-seen order
                // from the credit groups.
                val resolutions = data.findModelInfo(normalModelType)
                    ?.creditsGroup
                    ?.mapNotNull { group ->
                        group.resolution?.trim()?.takeIf { it.isNotEmpty() }
                    }
                    ?.distinct()
                    .orEmpty()
                if (resolutions.isNotEmpty()) {
                    return resolutions
                }
            }
        }
        // Matches "video" case-insensitively; any other or missing type gets "1K".
        return if (templateType.equals("video", ignoreCase = true)) listOf("720p") else listOf("1K")
    }

    val qualityOptions = listOf(360, 480, 540, 720, 1080, 1440, 2160)

    /**
     * Matches runs of two or more consecutive newlines.
     */
    val blankLinePattern = Regex("\n{2,}")

}
