/*
 * After a reconnect, collects the tasks whose status is FAIL and that are retryable, passes them
 * to onConnected and then asks DownloadManager to retry them.
 */
package downloader

import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download3.onConnected

/**
 * Collects DownloadManager.networkState: when the network comes back, the failed tasks that are
 * marked retryable start again. The constructor arguments (arity, parent continuation) are not
 * used.
 */
class OnNetworkState(private val arity: Int, private val completion: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(connected: Boolean) {
        if (!connected) {
            return
        }
        // The list is a snapshot taken once; a task that fails after this filter waits for the
        // next reconnect.
        val retryable = DownloadManager.tasks.filter {
            it.downloadStatus == DownloadStatus.FAIL && it.isRetryable
        }
        if (retryable.isEmpty()) {
            return
        }
        onConnected(retryable)
        DownloadManager.retryTasks(retryable)
    }
}
