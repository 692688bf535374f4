/*
 * Builds a TemplatePreviewViewModel from the four constructor values, whatever modelClass is
 * requested. This lets ViewModelProvider create it with these arguments instead of through a
 * no-argument constructor.
 */
package aigc.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import aigc.templates.ui.TemplateScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class TemplatePreviewViewModelFactory(
    val templates: List<AigcDisplayTemplate>,
    val position: Int,
    val tracker: TemplateScope?,
    val source: String?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TemplatePreviewViewModel(templates, position, tracker, source) as T
    }
}
