/*
 * Forwards each task emitted by the download manager's removed-tasks state to the batch download
 * view model's progress handler.
 */
package app.batchdownload

import app.download3.DownloadManager
import batchdownload.BatchDownloadViewModel

class DownloadStateCollector(private val viewModel: BatchDownloadViewModel) {

    suspend fun collect() {
        DownloadManager.removedTasksState
            .collect { task ->
                task ?: return@collect
                viewModel.onDownloadProgress(task)
            }
    }
}
