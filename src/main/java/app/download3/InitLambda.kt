/*
 * Keeps the task list in step with the database. Changes to the media_info and link_info tables
 * are merged into one stream and trigger a refresh once 500 ms pass without a further change. The
 * call suspends for as long as collection runs.
 */
package app.download3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.merge

class InitLambda {
    class InitCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            DownloadManager.downloadLogger.log { "init: media or link table changed, refreshing the task list" }
            DownloadManager.refreshTaskList()
        }
    }

    suspend operator fun invoke(): Unit = run {
        // refresh the task list whenever either table changes
        merge(
            callbackFlow(InvalidationFlow(arrayOf(), "media_info")),
            callbackFlow(InvalidationFlow(arrayOf(), "link_info"))
        ).debounce(500L).collect(InitCollector())
    }
}
