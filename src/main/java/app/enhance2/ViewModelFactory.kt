/*
 * Builds view models for ViewModelProvider. A request for VideoExportViewModel, or for any
 * supertype such as ViewModel, gets a new VideoExportViewModel with the repository; any other
 * class throws IllegalStateException.
 */
package app.enhance2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.export.ExportRepository

class ViewModelFactory(private val repository: ExportRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VideoExportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoExportViewModel(repository) as T
        }
        throw IllegalStateException("Unknown ViewModel class")
    }
}
