/*
 * Creates view models for a download task; only TaskDetailViewModel is built, and any unsupported
 * class throws IllegalStateException.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download4.DownloadTask

class TaskViewModelFactory(val taskVO: DownloadTask) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts ViewModel itself, since a TaskDetailViewModel can be
            // assigned to it.
            modelClass.isAssignableFrom(TaskDetailViewModel::class.java) -> {
                TaskDetailViewModel() as T
            }
            else -> {
                throw IllegalStateException("Unknown ViewModel class")
            }
        }
    }
}
