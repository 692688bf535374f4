/*
 * Hands each emitted task, null included, to a new LinkCollector made for that emission.
 */
package downloader

import app.download3.ObserveLinksLambda
import app.download4.DownloadTask

/**
 * Collects DownloadManager.taskEvents: the task being started is stamped and written back to the
 * database. The constructor arguments (arity, parent continuation) are not used.
 */
class OnTaskEvent(private val arity: Int, private val completion: Any?) : suspend (DownloadTask?) -> Unit {
    override suspend fun invoke(task: DownloadTask?) {
        ObserveLinksLambda.LinkCollector().emit(task)
    }
}
