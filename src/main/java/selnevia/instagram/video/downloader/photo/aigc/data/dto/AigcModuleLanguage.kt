/*
 * Holds per-locale text maps for a module's title, subtitle, display name and description, each
 * possibly absent.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.dto

import java.io.Serializable

data class AigcModuleLanguage(
    val title: HashMap<String, String>? = null,
    val subTitle: HashMap<String, String>? = null,
    val displayName: HashMap<String, String>? = null,
    val description: HashMap<String, String>? = null
) : Serializable
