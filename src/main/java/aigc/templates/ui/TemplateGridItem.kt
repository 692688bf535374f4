/*
 * Draws the template at position temp as a TemplateCard whose click hands that template to
 * onClick; temp must be a valid index.
 */
package aigc.templates.ui

import androidx.compose.runtime.Composable
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

@Composable
fun TemplateGridItem(
    templates: List<AigcDisplayTemplate>,
    temp: Int,
    onClick: (AigcDisplayTemplate) -> Unit
) {
    val template = templates[temp]
    TemplateCard(template = template) { onClick(template) }
}
