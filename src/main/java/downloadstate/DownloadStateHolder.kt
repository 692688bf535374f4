/*
 * A lazily created singleton that maps the flow of the task list to a boolean and exposes it as
 * LiveData; asLiveData collects only while there are active observers.
 */
package downloadstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.download3.DownloadManager
import app.download3.DownloadStatus
import kotlinx.coroutines.flow.map

/**
 * Whether any download is queued or running, as LiveData: [activeDownloads] follows the
 * download manager's task list and is true while a task is PENDING or DOWNLOADING.
 */
class DownloadStateHolder private constructor() {

    /**
     * Example: tasks [SUCCESS, PENDING] give true; [SUCCESS, FAIL] or an empty list give false.
     */
    val activeDownloads: LiveData<Boolean> = DownloadManager.taskListState
        .map { tasks ->
            tasks.any { it.downloadStatus == DownloadStatus.PENDING || it.downloadStatus == DownloadStatus.DOWNLOADING }
        }
        .asLiveData()

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { DownloadStateHolder() }

        @JvmStatic
        fun getInstance(): DownloadStateHolder = instance
    }
}
