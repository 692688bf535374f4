/*
 * Keeps the view model's active download count in step with the download manager's task list.
 * invoke collects DownloadManager.tasks and suspends there while the flow emits. For every emitted
 * list, the nested collector counts the tasks that are PENDING or DOWNLOADING and writes that
 * number to activeDownloadCount.
 */
package app.batchdownload

import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import batchdownload.BatchDownloadViewModel

class InitHistoryButtonStateContinuation(
    private val viewModel: BatchDownloadViewModel
) : suspend (CoroutineScope) -> Unit {
    class HistoryButtonStateCollector(private val viewModel: BatchDownloadViewModel) : FlowCollector<CopyOnWriteArrayList<DownloadTask>> {
        override suspend fun emit(value: CopyOnWriteArrayList<DownloadTask>) {
            // Number of tasks that are still queued or running
            val count = value.filter {
                it.downloadStatus == DownloadStatus.PENDING || it.downloadStatus == DownloadStatus.DOWNLOADING
            }.size
            viewModel.activeDownloadCount.value = count
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        DownloadManager.tasks.collect(HistoryButtonStateCollector(viewModel))
    }
}
