/*
 * Forwards active-task emissions to onDownloadProgress, one call each and in emission order, for
 * as long as run's coroutine keeps collecting.
 */
package app.batchdownload

import app.download3.DownloadManager
import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector
import batchdownload.BatchDownloadViewModel

/**
 * Listens to [DownloadManager.activeTaskState] and forwards each task to the view model.
 */
class DownloadStateFlowCollector4(private val viewModel: BatchDownloadViewModel) {

    suspend fun run() {
        DownloadManager.activeTaskState.collect(DownloadRecordEmitter(viewModel))
    }

    private class DownloadRecordEmitter(
        private val viewModel: BatchDownloadViewModel
    ) : FlowCollector<DownloadTask?> {
        override suspend fun emit(task: DownloadTask?) {
            // A null emission is dropped, so onDownloadProgress only ever receives a task.
            task ?: return
            viewModel.onDownloadProgress(task)
        }
    }
}
