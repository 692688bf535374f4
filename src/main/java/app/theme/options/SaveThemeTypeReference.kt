/*
 * Applies a chosen theme type to the shared ThemeRepository on an IO coroutine. It updates
 * typeState first, so observers see the value before the DataStore edit completes.
 */
package app.theme.options

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.theme2.SaveThemeTypeContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveThemeTypeReference(private val viewModel: ThemeOptionsViewModel): (Int) -> Unit {

    override fun invoke(themeType: Int) {
        // Tied to viewModelScope, so the write is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ThemeViewModelHolder.getViewModel().let {
                it.typeState.value = themeType
                it.themeDataStore.value.edit(SaveThemeTypeContinuation(themeType))
            }
        }
    }
}
