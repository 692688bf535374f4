/*
 * Lazily builds a failed-download log line. The text is formed only when invoke runs, so it reads
 * the task's error as it is at that moment.
 */
package app.download3

import app.download4.DownloadTask

/** Log line for a failed download, saying whether the failure looks like blocked access. */
class DownloadFailure(private val task: DownloadTask, private val isAccessError: Boolean) : () -> String {
    override fun invoke(): String =
        "download failed: ${task.toLogString()}, accessError=$isAccessError, error=${task.error}"
}
