/*
 * Creates the batch download view model for one user name and DownloadSource.
 */
package app.batchdownload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import batchdownload.BatchDownloadViewModel

internal class UserViewModelFactory(
    private val userName: String,
    private val from: DownloadSource
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // modelClass is not checked, so this factory only serves BatchDownloadViewModel.
        return BatchDownloadViewModel(
            userName, from
        ) as T

    }
}
