/*
 * Applies a chosen color scheme to the shared ThemeRepository on an IO coroutine. It sets the
 * in-memory entity state first, then persists the scheme through the repository's DataStore edit.
 */
package app.theme.options

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.theme2.ColorSchemeEntity
import app.theme2.SaveColorSchemeEntityContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveColorSchemeReference(private val viewModel: ThemeOptionsViewModel): (ColorSchemeEntity) -> Unit {

    override fun invoke(entity: ColorSchemeEntity) {
        // The job runs in viewModelScope, so clearing this view model before the edit finishes
        // cancels the save.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ThemeViewModelHolder.getViewModel().let {
                it.entityState.value = entity
                it.themeDataStore.value.edit(SaveColorSchemeEntityContinuation(entity))
            }
        }
    }
}
