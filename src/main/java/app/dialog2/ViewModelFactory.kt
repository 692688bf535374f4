/*
 * Builds only LoadingViewModel. Because isAssignableFrom also accepts supertypes, a request for
 * ViewModel itself gets one too, and any other class throws IllegalArgumentException.
 */
package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoadingViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
