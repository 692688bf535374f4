/*
 * A titled group of templates; uniqueId keys its paging state and list entry.
 */
package aigc.templates.ui

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

data class AllTemplateSection(
    val uniqueId: String,
    val title: String,
    val initialTemplates: ArrayList<AigcDisplayTemplate>
)
