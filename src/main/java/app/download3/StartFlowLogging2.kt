/*
 * A suspend hook that debug-logs the same start message as downloadTaskManager.
 */
package app.download3

import app.download4.DownloadTask

val processStart: suspend (DownloadTask) -> Unit = { task ->
    DownloadManager.downloadLogger.d {
        "start task :${task.tubechatBrief()}"
    }
}
