/*
 * Supplies VipViewModel instances built with the page-of-origin string given to the factory.
 */
package app.purchase.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VipViewModelFactory(
    val from: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VipViewModel(from) as T
    }
}
