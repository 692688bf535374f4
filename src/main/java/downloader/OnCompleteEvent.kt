/*
 * Receives each batch of removed tasks and writes one debug line that joins every task's
 * toLogString with commas.
 */
package downloader

import app.download3.DownloadManager
import app.download4.DownloadTask

/**
 * Collects DownloadManager.completeEvents: logs the tasks that left the list. The constructor
 * arguments (arity, parent continuation) are not used.
 */
class OnCompleteEvent(private val arity: Int, private val completion: Any?) : suspend (ArrayList<DownloadTask>) -> Unit {
    override suspend fun invoke(tasks: ArrayList<DownloadTask>) {
        DownloadManager.downloadLogger.d { "tasks removed: ${tasks.joinToString { it.toLogString() }}" }
    }
}
