/*
 * Each emitted list of finished tasks is walked in order. Every task's media item is updated in
 * the view model through a ClearStatusMapper, keyed by the task's source URL.
 */
package app.batchdownload

import app.download3.DownloadManager
import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector
import batchdownload.BatchDownloadViewModel

/**
 * Listens to [DownloadManager.finishedTasksState] and updates the in-memory media item
 * of each finished download.
 */
class DownloadStateFlowCollector5(private val viewModel: BatchDownloadViewModel) {

    suspend fun run() {
        DownloadManager.finishedTasksState.collect(DownloadListEmitter(viewModel))
    }

    private class DownloadListEmitter(
        private val viewModel: BatchDownloadViewModel
    ) : FlowCollector<List<DownloadTask>> {
        override suspend fun emit(tasks: List<DownloadTask>) {
            // A task with null mediaInfo throws NullPointerException here, which ends collection
            // and propagates out of run.
            tasks.forEach { task ->
                viewModel.updateMediaItem(task.mediaInfo!!.source, ClearStatusMapper())
            }
        }
    }
}
