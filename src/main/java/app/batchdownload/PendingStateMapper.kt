/*
 * Returns a copy of a media item with selection cleared, status pending and download progress
 * reset to zero.
 */
package app.batchdownload

import app.download3.DownloadStatus

class PendingStateMapper : (MediaItem) -> MediaItem {
    override fun invoke(item: MediaItem): MediaItem {
        return item.copy(
            isSelected = false,
            downloadStatus = DownloadStatus.PENDING,
            downloadProgress = 0
        )
    }
}
