/*
 * Supplies the ViewModel provider with a MultiSelectViewModel bound to the given overlay scene,
 * whatever class is requested.
 */
package app.floating2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MultiSelectViewModelFactory(
    private val scene: OverlayMode,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MultiSelectViewModel(scene) as T
}
