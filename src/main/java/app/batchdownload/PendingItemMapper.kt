/*
 * Marks a copied media item PENDING and deselected with no task, while its download progress stays
 * as it was.
 */
package app.batchdownload

import app.download3.DownloadStatus

class PendingItemMapper : (MediaItem) -> MediaItem {
    override fun invoke(it: MediaItem): MediaItem {
        return it.copy(
            isSelected = false,
            downloadStatus = DownloadStatus.PENDING,
            taskVO = null
        )
    }
}
