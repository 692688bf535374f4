/*
 * Builds HistoryViewModel with the given type. isAssignableFrom also accepts supertypes such as
 * ViewModel itself, and any other requested class throws IllegalStateException.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EnhanceViewModelFactory(val type: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            return HistoryViewModel(type) as T
        }
        throw IllegalStateException("Unknown ViewModel class")
    }
}
