/*
 * Collects DownloadManager.updateState while run's coroutine is active and passes each usable task
 * to viewModel.onDownloadProgress.
 */
package app.batchdownload

import app.download3.DownloadManager
import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector
import batchdownload.BatchDownloadViewModel

class DownloadStateFlowCollector3(private val viewModel: BatchDownloadViewModel) {

    suspend fun run() {
        // collect suspends until the flow ends or the calling coroutine is cancelled, so run does
        // not return while updates keep coming.
        DownloadManager.updateState.collect(DownloadStateEmitter(viewModel))
    }

    private class DownloadStateEmitter(private val viewModel: BatchDownloadViewModel) : FlowCollector<DownloadTask?> {
        override suspend fun emit(task: DownloadTask?) {
            // Null tasks, and tasks that lack a media source URL, stop here and never reach the
            // view model.
            task ?: return
            val mediaUrl = task.mediaInfo?.source ?: return

            val timelineMap = viewModel.userDataCache
            for ((_, timeline) in timelineMap) {
                val data = timeline.timelineDataList?.firstOrNull { it.sourceUrl == mediaUrl }
                if (data != null) break
            }

            viewModel.onDownloadProgress(task)
        }
    }
}
