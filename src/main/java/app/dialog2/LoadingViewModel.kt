package app.dialog2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingViewModel : ViewModel() {
    private val isLoading = MutableStateFlow(false)
    /**
     * This is a read-only view of isLoading, which starts false.
     */
    val uiState = isLoading.asStateFlow()

    /** isLoading itself, which the FHD parse-failed dialog sets to show and hide itself. */
    val _isLoading: MutableStateFlow<Boolean> get() = isLoading
}
