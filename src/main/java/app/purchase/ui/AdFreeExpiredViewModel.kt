/*
 * Works on the shared MainUiState.reviewState flow; update retries the copy if another writer
 * changed the state between its read and write.
 */
package app.purchase.ui

import androidx.lifecycle.ViewModel
import app.main.MainUiState
import kotlinx.coroutines.flow.update

/** The ad-free-expired offer on the home screen (MainUiState.reviewState holds its product). */
class AdFreeExpiredViewModel : ViewModel() {
    /** Hides the offer; its product stays until the next offer replaces it. */
    fun dismissDialog() {
        MainUiState.reviewState.update { it.copy(visible = false) }
    }
}
