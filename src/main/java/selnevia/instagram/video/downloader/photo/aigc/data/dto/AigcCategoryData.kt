/*
 * Holds one category with its ordering fields, cover image and display templates, and resolves its
 * shown name through LocalizedTextPicker from the optional languages.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import app.aigc.cache.LocalizedTextPicker
import java.io.Serializable

/**
 * All parameters have defaults, so callers may pass only the fields they have.
 */
data class AigcCategoryData(
    val id: Int = 0,
    val uniqueId: String = "",
    val parentId: Int = 0,
    val displayName: String = "",
    val level: Int = 0,
    val priority: Int = 0,
    val coverUrl: String = "",
    val languages: AigcModuleLanguage? = null,
    val displayTemplates: List<AigcDisplayTemplate>? = null
) : Serializable {
    // Localized name when one is available, otherwise the plain display name.
    val targetDisplayName: String
        get() = languages?.let { LocalizedTextPicker.pickLocalizedText(it.displayName) } ?: displayName
}
