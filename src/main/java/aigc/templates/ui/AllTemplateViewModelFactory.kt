/*
 * Builds an AllTemplateViewModel from the given scope and section id and casts it unchecked to the
 * requested ViewModel class.
 */
package aigc.templates.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AllTemplateViewModelFactory(
    private val scope: TemplateScope,
    private val sectionId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AllTemplateViewModel(scope, sectionId) as T
}
