/*
 * Holds one PlayerHolder for this ViewModel's lifetime, shared by everything that gets this
 * ViewModel.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel

import app.playcontrol.PlayerHolder

class SharedStateViewModel : ViewModel() {
    val stateHolder = PlayerHolder()
}
