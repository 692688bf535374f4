/*
 * Builds CreditsPurchaseViewModel with the given from value, and any other requested class fails
 * through error with an IllegalStateException.
 */
package app.credits.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreditsViewModelFactory(private val from: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CreditsPurchaseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CreditsPurchaseViewModel(from) as T
        }
        error("Unknown ViewModel class")
    }
}
