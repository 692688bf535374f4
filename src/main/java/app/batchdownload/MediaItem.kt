package app.batchdownload

import app.download3.DownloadStatus
import app.download4.DownloadTask

/**
 * 媒体项的 UI 状态模型。
 * 持有单个媒体项的所有渲染需要的信息。
 */
data class MediaItem(
    val id: String,
    val thumbnailUrl: String?,
    val mediaType: MediaType2,
    val mediaCount: Int,
    val timestamp: Int,
    val isSelected: Boolean,
    val downloadStatus: DownloadStatus,
    val downloadProgress: Int,
    val taskVO: DownloadTask?
) {
    /** The item's id under the name the view model's code reads it by: the post's source URL. */
    val mediaId: String get() = id
}
