/*
 * Creates DownloadFailedTipDialogViewModel when the requested class is that class or one of its
 * supertypes. Any other class throws IllegalArgumentException.
 */
package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FailedTipViewModelFactory : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(DownloadFailedTipDialogViewModel::class.java)) {
      return DownloadFailedTipDialogViewModel() as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
