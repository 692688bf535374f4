/*
 * Copies a media item with the status, progress and task fixed at construction and clears its
 * selection, so one instance can update many items alike.
 */
package app.batchdownload

import app.download3.DownloadStatus
import app.download4.DownloadTask

class ItemStateUpdater(
    private val status: DownloadStatus,
    private val progress: Int,
    private val task: DownloadTask?
) : (MediaItem) -> MediaItem {
    override fun invoke(it: MediaItem): MediaItem {
        return it.copy(
            isSelected = false,
            downloadStatus = status,
            downloadProgress = progress,
            taskVO = task
        )
    }
}
