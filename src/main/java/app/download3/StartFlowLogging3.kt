/*
 * A suspend hook that debug-logs the start of a task's existence check.
 */
package app.download3

import app.download4.DownloadTask

val checkExistsStart: suspend (DownloadTask) -> Unit = { task ->
    DownloadManager.downloadLogger.d {
        "${task.tubechatBrief()} checkExists start"
    }
}
