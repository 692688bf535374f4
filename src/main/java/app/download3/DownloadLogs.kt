/*
 * Holds three lazily built log lines for the download flow. Each object keeps its values and forms
 * its string only when invoked, so it can be passed wherever a message supplier is expected.
 */
package app.download3

import app.download4.DownloadTask

/** Log line when a link's media download starts. */
class DownloadStartLog(
    private val fileName: String,
    private val taskId: String,
    private val downloadUrl: String
) : () -> String {
    override fun invoke(): String =
        "downloadMedia start: fileName=$fileName, taskId=$taskId, url=$downloadUrl"
}

/** Log line when a task's running links are cancelled. */
class TaskRemovedLog(private val task: DownloadTask, private val keepFiles: Boolean) : () -> String {
    /**
     * toLogString runs at invoke time, so the line shows the task as it is when logged, not when
     * this object was made.
     */
    override fun invoke(): String = "cancelTasks: ${task.toLogString()}, keepFiles=$keepFiles"
}

/** Log line for each link of a cancelled task. */
class TaskCancelLog(private val keepFiles: Boolean, private val taskId: String) : () -> String {
    override fun invoke(): String = "cancel link: taskId=$taskId, keepFiles=$keepFiles"
}
