package aigc.templates.ui

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/**
 * One tab of the all-templates screen: a module or category, its title, and the templates that
 * came with it (later pages are kept by the view model under [uniqueId]).
 */
data class TemplateSection(
    val uniqueId: String,
    val title: String,
    val templates: List<AigcDisplayTemplate>,
) {
    /** The key of the section's pages and paging state, under the name the screen reads. */
    val tab: String get() = uniqueId
}
