/*
 * Each time the task list is emitted, writes a debug line with only its size; the tasks themselves
 * are not read.
 */
package downloader

import app.download3.DownloadManager
import app.download4.DownloadTask

/**
 * Collects DownloadManager.queueState: logs the size of the task list after each change. The
 * constructor arguments (arity, parent continuation) are not used.
 */
class OnQueueState(private val arity: Int, private val completion: Any?) : suspend (List<DownloadTask>) -> Unit {
    override suspend fun invoke(tasks: List<DownloadTask>) {
        DownloadManager.downloadLogger.d { "task list: ${tasks.size} tasks" }
    }
}
