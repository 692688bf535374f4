package app.dialog2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingViewModel : ViewModel() {
    private val isLoading = MutableStateFlow(false)
    /**
     * This is a read-only view; nothing in this class sets isLoading, so it stays false.
     */
    val uiState = isLoading.asStateFlow()
}
