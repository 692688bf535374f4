/*
 * Returns a list key for an item: its uniqueId, or its id as a string when uniqueId is empty; any
 * other item type fails the cast.
 */
package aigc.create

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/** 模板 key：uniqueId，为空时用 id */
class TemplateKeyFunction : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any {
        item as AigcDisplayTemplate
        return item.uniqueId.ifEmpty { item.id.toString() }
    }
}
