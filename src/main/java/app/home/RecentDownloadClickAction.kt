/*
 * Click handler for a recent download: it ignores tasks still active or not finished with SUCCESS,
 * logs the click, deep-copies the manager's task list, and opens the preview page for the task
 * with that list on the IO dispatcher in the owner's viewModelScope.
 */
package app.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.download.EventAgent
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.JumpPreviewPageTask
import app.util.ObjectCopier
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentDownloadClickAction(val owner: HomeViewModel, val context: Context, val downloadTask: DownloadTask) : () -> Unit {
    override operator fun invoke() {
        val task = downloadTask
        var taskList: CopyOnWriteArrayList<DownloadTask>? = null
        if (task.isActive() || task.downloadStatus != DownloadStatus.SUCCESS) {
            return
        } else {
            EventAgent.logEvent("recent_download_click_one")
            // A null result from the copy ends the click with no navigation, though the click
            // event has already been logged.
            val list = ObjectCopier.deepCopy(DownloadManager.getTaskList()) as CopyOnWriteArrayList<DownloadTask>?
            if (list != null) {
                taskList = list
                owner.viewModelScope.launch(Dispatchers.IO) {
                    JumpPreviewPageTask(task, taskList, context).run()
                }
            } else {
                return
            }
        }
    }
}
