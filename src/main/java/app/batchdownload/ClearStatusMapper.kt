/*
 * Returns a copy of a media item reset to not downloaded: deselected, status NONE, progress 0 and
 * no task.
 */
package app.batchdownload

import app.download3.DownloadStatus

class ClearStatusMapper : (MediaItem) -> MediaItem {
    override fun invoke(it: MediaItem): MediaItem {
        return it.copy(
            isSelected = false,
            downloadStatus = DownloadStatus.NONE,
            downloadProgress = 0,
            taskVO = null
        )
    }
}
