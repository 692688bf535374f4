package app.batchdownload

import app.download3.DownloadManager

class DownloadStateCollector(private val viewModel: BatchDownloadViewModel) {

    suspend fun collect() {
        DownloadManager.removedTasksState
            .collect { task ->
                task ?: return@collect
                viewModel.onDownloadProgress(task)
            }
    }
}
