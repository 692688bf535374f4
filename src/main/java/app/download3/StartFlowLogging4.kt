/*
 * A suspend hook that debug-logs media selection, with the task's brief labelled taskId.
 */
package app.download3

import app.download4.DownloadTask

val select: suspend (DownloadTask) -> Unit = { task ->
    DownloadManager.downloadLogger.d {
        task.tubechatBrief().let { "select media, taskId: $it" }
    }
}
