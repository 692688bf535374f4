/*
 * Holds the template list and exposes the template at position as a read-only state flow. An
 * out-of-range position yields null instead of throwing.
 */
package aigc.preview

import androidx.lifecycle.ViewModel
import aigc.templates.ui.TemplateScope
import kotlinx.coroutines.flow.asStateFlow
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import kotlinx.coroutines.flow.MutableStateFlow

class TemplatePreviewViewModel(
    val templates: List<AigcDisplayTemplate>,
    val position: Int,
    val tracker: TemplateScope?,
    val source: String?
) : ViewModel() {
    val scope = MutableStateFlow(templates.getOrNull(position))

    val state = scope.asStateFlow()
}
