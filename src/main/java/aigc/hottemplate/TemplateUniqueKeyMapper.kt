/*
 * Builds a template key from its uniqueId, falling back to the id as text when uniqueId is empty;
 * the index is ignored.
 */
package aigc.hottemplate

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/**
 * Unique key function for template list.
 */
internal class TemplateUniqueKeyMapper : (Int, AigcDisplayTemplate) -> String {
    override fun invoke(index: Int, item: AigcDisplayTemplate): String {
        val ik = item.uniqueId
        return if (ik.isEmpty()) "${item.id}" else ik
    }
}
