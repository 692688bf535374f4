/*
 * Describes one module record with media links, size, priority, nested categories and templates,
 * and optional localized text.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import app.aigc.cache.LocalizedTextPicker
import java.io.Serializable

data class AigcModuleRecord(
    val id: Int = 0,
    val uniqueId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val type: String = "",
    val size: List<Int>? = null,
    val priority: Int = 0,
    val languages: AigcModuleLanguage? = null,
    val displayCategories: List<AigcDisplayCategory>? = null,
    val displayTemplates: List<AigcDisplayTemplate>? = null
) : Serializable {

    /**
     * Takes the picker's result from the title map, and uses the plain title when languages is
     * null or the picker yields null.
     */
    val displayTitle: String
        get() = languages?.let { LocalizedTextPicker.pickLocalizedText(it.title) } ?: title

    val displaySubTitle: String
        get() = languages?.let { LocalizedTextPicker.pickLocalizedText(it.subTitle) } ?: subTitle
}
