/*
 * Builds an AdjustViewModel carrying the given data source string; asking for any other class
 * throws IllegalStateException.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EnhanceViewModelFactory2(
    private val dataSource: String,
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of AdjustViewModel.
        if (modelClass.isAssignableFrom(AdjustViewModel::class.java)) {
            return AdjustViewModel(dataSource) as T
        }
        throw IllegalStateException("Unknown ViewModel class")
    }
}
