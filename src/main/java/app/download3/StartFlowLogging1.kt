/*
 * A suspend hook that debug-logs a start message with the task's brief.
 */
package app.download3

import app.download4.DownloadTask

val downloadTaskManager: suspend (DownloadTask) -> Unit = { task ->
    DownloadManager.downloadLogger.d {
        "start task :${task.tubechatBrief()}"
    }
}
