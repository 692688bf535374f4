/*
 * Deletes a batch of loading tasks, sorting them by state. Tasks still in a parse state have their
 * parse records removed from the database. Tasks in a download state are looked up in TaskManager
 * and handed to DownloadManager in a single call. Tasks in any other state are left untouched.
 */
package app.ui.actions

import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import com.synerix.android.downloads.db.MediaInfoDatabase2

import app.download3.DownloadManager
import app.download4.DownloadTask

class DeleteTasksAction(private val tasks: List<LoadingTask>) {
    suspend operator fun invoke() {
        val parseIds = ArrayList<String>()
        val downloadIds = ArrayList<String>()
        // The two state groups share no value, so each task lands in at most one list.
        tasks.forEach {
            if (it.loadingState == LoadingState.PARSING || it.loadingState == LoadingState.PARSE_SUCCESS || it.loadingState == LoadingState.PARSE_FAILED) {
                parseIds.add(it.taskId)
            }
            if (it.loadingState == LoadingState.DOWNLOADING || it.loadingState == LoadingState.DOWNLOAD_PAUSED || it.loadingState == LoadingState.DOWNLOAD_SUCCESS || it.loadingState == LoadingState.DOWNLOAD_FAILED) {
                downloadIds.add(it.taskId)
            }
        }
        if (parseIds.isNotEmpty()) {
            MediaInfoDatabase2.getInstance(AppContextHolder.getAppContext())
                .parseInfoDao()
                .let { dao -> parseIds.forEach { dao.deleteBySourceLink(it) } }
        }
        if (downloadIds.isNotEmpty()) {
            val flowTasks = ArrayList<DownloadTask>()
            downloadIds.forEach { taskId ->
                TaskManager.findTaskInfo(taskId)?.let {
                    flowTasks.add(it)
                }
            }
            DownloadManager.deleteTask(flowTasks, true)
        }
    }
}
