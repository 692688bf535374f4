/*
 * Creates AigcMediaPickerViewModel with the application for ViewModelProvider; a requested class
 * that is neither this class nor a supertype of it throws IllegalArgumentException.
 */
package aigc.picker.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AigcMediaPickerViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return AigcMediaPickerViewModel(application) as T
    }
}
