/*
 * Restarts a download as a retry. If the task has no links in memory, it first reloads them from
 * the database by media source. It then marks the holder as updating, logs a restart event and
 * starts the task with the RETRY source.
 */
package app.download.view

import android.view.View
import com.synerix.android.downloads.db.MediaInfoDatabase2
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.download4.TaskSource
import app.download.EventAgent

class RetryDownloadAction(
    private val view: View,
    private val host: TaskGridViewHolder,
    private val task: DownloadTask,
) : () -> Unit {
    override fun invoke() {
        if (task.linkInfoList.isEmpty()) {
            // Reload the task's links from the database when none are held in memory
            task.linkInfoList = ArrayList()
            task.linkInfoList.addAll(
                MediaInfoDatabase2.getInstance(view.context).linkInfoDao().getBySource(task.mediaInfo.source)
            )
        }
        host.updateState(task, true)
        EventAgent.logEvent("ins_download_restart", null)
        DownloadManager.startTask(task, TaskSource.RETRY, false)
    }
}
