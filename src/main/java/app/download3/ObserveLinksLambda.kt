/*
 * Each non-null task emitted on activeTaskState gets its media record stamped with the current
 * wall-clock time and written to the media table. The call suspends while collection runs.
 */
package app.download3

import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector

class ObserveLinksLambda {

    class LinkCollector : FlowCollector<DownloadTask?> {
        override suspend fun emit(value: DownloadTask?) {
            value ?: return
            value.mediaInfo.updateTimestamp = System.currentTimeMillis()
            DownloadManager.mediaInfoDao.update(value.mediaInfo)
        }
    }

    suspend operator fun invoke(): Unit = run {
        DownloadManager.activeTaskState.collect(LinkCollector())
    }
}
