/*
 * Adapts the three-argument item-click callback to a one-argument click by binding the neighbor
 * list and the section's uniqueId, so the grid supplies only the tapped template.
 */
package aigc.templates.ui

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class SectionItemClick(
    private val onItemClick: (AigcDisplayTemplate, List<AigcDisplayTemplate>, String) -> Unit,
    private val neighbors: List<AigcDisplayTemplate>,
    private val section: AllTemplateSection,
) : (AigcDisplayTemplate) -> Unit {
    override fun invoke(template: AigcDisplayTemplate) {
        onItemClick.invoke(template, neighbors, section.uniqueId)
    }
}
