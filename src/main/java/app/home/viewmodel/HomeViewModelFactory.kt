/*
 * A ViewModelProvider factory that builds any requested view model by reflection.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the home's view models, which take no arguments. */
class HomeViewModelFactory(private val owner: Any?) : ViewModelProvider.Factory {
    /**
     * Calls the public no-argument constructor. A class without one makes this throw.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
