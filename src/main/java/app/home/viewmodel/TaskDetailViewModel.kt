/*
 * An empty view model with no state or methods, created by TaskViewModelFactory.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel

class TaskDetailViewModel : ViewModel() {
}
