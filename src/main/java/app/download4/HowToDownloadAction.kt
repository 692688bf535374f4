/*
 * Lazily formats the updateStatus log line from the status and the task's log string when invoked.
 */
package app.download4

import app.download3.DownloadStatus

/** Log line of DownloadTask.updateStatus: the status the task's links add up to. */
class HowToDownloadAction(private val status: DownloadStatus, private val task: DownloadTask) : () -> String {
    override fun invoke(): String = "updateStatus: $status ${task.toLogString()}"
}
