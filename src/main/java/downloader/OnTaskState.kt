/*
 * Sends each emitted task, null included, to a TaskCollector made new for that emission.
 */
package downloader

import app.download3.ObserveTasksLambda
import app.download4.DownloadTask

/**
 * Collects DownloadManager.taskState: each changed task is stamped and written back to the
 * database. The two constructor arguments are the arity and the parent continuation that the
 * caller passes; neither is used.
 */
class OnTaskState(private val arity: Int, private val completion: Any?) : suspend (DownloadTask?) -> Unit {
    override suspend fun invoke(task: DownloadTask?) {
        ObserveTasksLambda.TaskCollector().emit(task)
    }
}
