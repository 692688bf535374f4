/*
 * Cancels a download from the grid item. It submits a runnable with code 4, cancels the running
 * work, refreshes the status in the list, records the task as removed and then deletes it. For
 * audio tasks it also drops the cached extraction result and logs a cancel event.
 */
package app.download.view

import android.view.View
import app.audio.extract.AudioExtractManager
import app.parse.TaskRunnable
import app.download3.DownloadManager
import tasklist.submitRemovedTasks
import app.download.EventAgent

class CancelClickListener(private val host: TaskGridViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val task = host.task ?: return
        val mediaInfo = task.mediaInfo
        DownloadManager.taskExecutor.submit(TaskRunnable(task, 4))
        DownloadManager.taskRunner.cancelTasks(task, false)
        task.updateStatus()
        DownloadManager.updateTaskInList(task)
        submitRemovedTasks(DownloadManager.taskList, task)
        DownloadManager.deleteTask(task, true)
        if (mediaInfo.type == "audio") {
            AudioExtractManager.extractResults.remove(mediaInfo.source)
            EventAgent.logEvent("click_extraction_cancel", null)
        }
    }
}
