/*
 * Creates a RecommendViewModel with no arguments for the lifecycle provider. A request for any
 * other class throws IllegalArgumentException.
 */
package recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecommendViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RecommendViewModel::class.java)) {
            return RecommendViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
