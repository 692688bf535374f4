/*
 * Persists tasks emitted on updateState: each non-null task's media record is stamped with the
 * current time and updated in the media table. The call suspends while collection runs.
 */
package app.download3

import android.os.SystemClock
import app.download4.DownloadTask
import app.download.UserPathTracker
import app.download.LaunchScene
import kotlinx.coroutines.flow.FlowCollector

class ObserveTasksLambda {

    class TaskCollector : FlowCollector<DownloadTask?> {
        override suspend fun emit(value: DownloadTask?) {
            value ?: return
            value.mediaInfo.updateTimestamp = System.currentTimeMillis()
            DownloadManager.mediaInfoDao.update(value.mediaInfo)
            // Tasks from "link_download" also store the monotonic elapsedRealtime as lastSyncTime,
            // which wall-clock changes do not affect, and record the Downloaded node in the user
            // path.
            if (value.fromSource == "link_download") {
                DownloadManager.lastSyncTime = SystemClock.elapsedRealtime()
                UserPathTracker.recordNode(LaunchScene.Downloaded)
            }
        }
    }

    suspend operator fun invoke(): Unit = run {
        DownloadManager.updateState.collect(TaskCollector())
    }
}
