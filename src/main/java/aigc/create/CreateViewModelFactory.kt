package aigc.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aigc.AigcTemplateType
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/** Makes the create page's view model with what the page was started with. */
class CreateViewModelFactory(
    private val templates: List<AigcDisplayTemplate>,
    private val initialIndex: Int,
    private val imagePath: String,
    private val templateType: AigcTemplateType,
    private val createFrom: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AigcCreateViewModel(templates, initialIndex, imagePath, templateType, createFrom) as T
}
