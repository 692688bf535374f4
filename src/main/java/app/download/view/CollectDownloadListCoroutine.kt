/*
 * Feeds the download task list into the fragment by passing each list that the manager's
 * taskListState emits to the fragment's updateList, in order.
 */
package app.download.view

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.download3.DownloadManager
import app.download4.DownloadTask

class CollectDownloadListCoroutine(private val fragment: DownloadListFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection suspends while the flow keeps emitting, so this coroutine lasts until its scope
     * is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Observe task list changes.
        DownloadManager.taskListState.collect(DownloadListCollector(fragment))
    }

    class DownloadListCollector(private val fragment: DownloadListFragment) : FlowCollector<List<DownloadTask>> {
        override suspend fun emit(value: List<DownloadTask>) {
            fragment.updateList(value)
        }
    }
}
