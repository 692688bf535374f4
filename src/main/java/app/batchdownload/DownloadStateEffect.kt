/*
 * Forwards every non-null task from the added-tasks state to the view model's progress handler.
 */
package app.batchdownload

import app.download3.DownloadManager
import batchdownload.BatchDownloadViewModel

private suspend fun BatchDownloadViewModel.DownloadStateEffect() {
    DownloadManager.addedTasksState.collect { task ->
        if (task != null) {
            onDownloadProgress(task)
        }
    }
}
