/*
 * A suspend hook that debug-logs the size of a task list labelled as retries.
 */
package app.download3

import app.download4.DownloadTask

val onConnected: suspend (List<DownloadTask>) -> Unit = { taskList ->
    DownloadManager.downloadLogger.d {
        "retry task size: ${taskList.size}"
    }
}
