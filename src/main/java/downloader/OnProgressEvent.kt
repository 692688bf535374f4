/*
 * Sends each non-null task from the progress events to downloadTaskManager, one call per emission.
 */
package downloader

import app.download3.downloadTaskManager
import app.download4.DownloadTask

/**
 * Collects DownloadManager.progressEvents: logs each task added to the list. The constructor
 * arguments (arity, parent continuation) are not used.
 */
class OnProgressEvent(private val arity: Int, private val completion: Any?) : suspend (DownloadTask?) -> Unit {
    override suspend fun invoke(task: DownloadTask?) {
        // The replayed null after a removal carries no task.
        task ?: return
        downloadTaskManager(task)
    }
}
