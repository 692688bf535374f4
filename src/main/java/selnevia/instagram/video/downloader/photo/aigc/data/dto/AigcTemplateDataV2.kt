/*
 * Wraps an AigcModuleRecord and flattens it, together with its first nested template, into the
 * card model the screens use. Instances come only from converter, which drops records that have no
 * id at all.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

/**
 * A hot-template module record read as a template (version 2 of the template payload): its name,
 * the categories it is tagged with, and the card the AI screens show for it.
 */
class AigcTemplateDataV2 private constructor(private val record: AigcModuleRecord) {

    /**
     * Taken from the record's displayTitle, while the card built below uses title.
     */
    val templateName: String
        get() = record.displayTitle

    /** The unique ids of the record's display categories. */
    val tags: List<String>
        get() = record.displayCategories.orEmpty().map { it.uniqueId }.filter { it.isNotEmpty() }

    /**
     * Record fields win over the template's for size, cover and preview video. An empty cover
     * falls back to the template's, so a coverUrl of "" with a template cover of "a.jpg" gives
     * "a.jpg". Id, uniqueId, type and version come from the template first.
     */
    fun mapDisplayTemplate(): AigcDisplayTemplate {
        // The module's first template carries the generation settings of the card.
        val first = record.displayTemplates?.firstOrNull()
        // With no templates, the version is "0", isVip is false, detailVideoUrl is empty, and id,
        // uniqueId and type come from the record.
        return AigcDisplayTemplate(
            id = first?.id ?: record.id,
            uniqueId = first?.uniqueId ?: record.uniqueId,
            title = record.title,
            description = record.subTitle,
            displayCategories = record.displayCategories,
            templateVersion = first?.templateVersion ?: "0",
            templateType = first?.templateType ?: record.type,
            size = record.size ?: first?.size.orEmpty(),
            coverUrl = record.coverUrl.ifEmpty { first?.coverUrl.orEmpty() },
            previewVideoUrl = record.videoUrl.ifEmpty { first?.previewVideoUrl.orEmpty() },
            detailVideoUrl = first?.detailVideoUrl.orEmpty(),
            priority = record.priority,
            isVip = first?.isVip ?: false,
            languages = record.languages,
            templateDetailData = first?.templateDetailData,
        )
    }

    /**
     * A record with id 5 and an empty uniqueId is kept; only id 0 combined with an empty uniqueId
     * is rejected.
     */
    companion object {
        /** Null when the record can't be a template card (no id at all). */
        fun converter(record: AigcModuleRecord): AigcTemplateDataV2? =
            if (record.id == 0 && record.uniqueId.isEmpty()) null else AigcTemplateDataV2(record)
    }
}
