/*
 * Holds one display category, which can nest more categories of the same type in its children
 * list, forming a tree.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class AigcDisplayCategory(
    val id: Int = 0,
    val uniqueId: String = "",
    val displayName: String = "",
    val coverUrl: String? = null,
    val parentId: Int = 0,
    val level: Int = 0,
    val platform: String = "",
    val priority: Int = 0,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val children: List<AigcDisplayCategory>? = null,
    val languages: AigcModuleLanguage? = null
): Serializable
