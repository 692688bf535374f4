/*
 * Holds one download job: the media it was parsed from, its per-file links, and its mutable
 * progress, selection and error state. updateStatus folds the links' end causes into one task
 * status, and the URI, type and completion helpers read that status and the first link. Identity
 * rests on mediaInfo alone, so tasks can be matched by media even as their links and status
 * change.
 */
package app.download4

import app.social.links.SocialAppRegistry
import app.download3.DownloadStatus
import app.parse.pipeline.ParseInfo
import app.purchase.MediaInfo
import app.social.links.SocialAppData
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import logging.AppLogger

// 任务model
class DownloadTask(
    val mediaInfo: MediaInfo,
    var linkInfoList: ArrayList<LinkInfo>  = ArrayList()
) {
    // 已下载的偏移量
    var currentOffset: Long = 0
    var downloadStatus: DownloadStatus = DownloadStatus.PENDING
    //是否被选中
    var isSelected = false
    //是否勾选
    var isChecked = false
    //是原始资源
    var isOriginal = true
    var isBackup = false
    var startTime = -1L
    var retryCount = 0
    var localUri = ""
    var fromSource: String? = null
    var error: Throwable? = null
    var isRetryable = false

    // 下载辅助工具
    // 通过下载器getDownloader()访问and创建
    private val lazyHelper: SocialAppData? by lazy { SocialAppRegistry.apps[AppType.fromInt(mediaInfo.appType)] }

    val downloader: SocialAppData?
        get() = lazyHelper

    var fileName: String? = null

    //标题
    var title = ""

    //文件大小，单位byte
    var fileSize = 0L

    /**
     * Whether the task's files were there at the last check. DownloadManager.verifyTaskFiles
     * clears it once they are gone and never sets it back.
     */
    var verifyAvailable = true

    /** The task's links, under the name some callers use. */
    val links: ArrayList<LinkInfo>
        get() = linkInfoList

    /** A short form of the task for the download log. */
    fun tubechatBrief(): String = toLogString()

    // 根据各链接的结束原因汇总任务状态，先记录日志再更新
    fun updateStatus() {
        // Checks run in priority order: any pending link makes the task pending, then downloading,
        // then paused; otherwise one link not ended as FAIL is enough for SUCCESS. For example,
        // causes [PAUSED, FAIL] give PAUSED, [FAIL, any other] give SUCCESS, and an empty list
        // falls through to FAIL.
        val status = when {
            linkInfoList.any { it.endCause == DownloadStatus.PENDING.position } -> DownloadStatus.PENDING
            linkInfoList.any { it.endCause == DownloadStatus.DOWNLOADING.position } -> DownloadStatus.DOWNLOADING
            linkInfoList.any { it.endCause == DownloadStatus.PAUSED.position } -> DownloadStatus.PAUSED
            linkInfoList.any { it.endCause != DownloadStatus.FAIL.position } -> DownloadStatus.SUCCESS
            else -> DownloadStatus.FAIL
        }
        AppLogger.tag("downloadLogger")
        // The log entry is built while downloadStatus still holds the previous value, and the new
        // status is passed separately.
        AppLogger.log(HowToDownloadAction(status, this))
        downloadStatus = status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val task = other as DownloadTask
        // Only mediaInfo is compared, matching hashCode, so two tasks with different links or
        // status count as equal.
        return mediaInfo == task.mediaInfo
    }

    override fun hashCode(): Int {
        val result = mediaInfo.hashCode()

        return result
    }

    val isVideo: Boolean
        get() = mediaInfo.type == "video"

    val isAudio: Boolean
        get() = mediaInfo.type == "audio"

    val isActive: Boolean
        get() = downloadStatus == DownloadStatus.PENDING || downloadStatus == DownloadStatus.DOWNLOADING

    //播放优先用localUri，没有再取网络资源
    fun getPlayUri(): String {
        var uri: String? = null
        if (linkInfoList.isNotEmpty()) {
            // A local file is used only once the task has succeeded. After that the order is
            // thumbnail, display URL, media thumbnail, and last the first link's raw url, else an
            // empty string.
            uri = if (downloadStatus == DownloadStatus.SUCCESS) linkInfoList[0].localUri else null
            if (uri.isNullOrEmpty()) uri = linkInfoList[0].thumbnailUrl
            if (uri.isNullOrEmpty()) uri = linkInfoList[0].displayUrl
        }
        if (uri.isNullOrEmpty()) uri = mediaInfo.thumbnail
        if (uri.isNullOrEmpty()) uri = linkInfoList.getOrNull(0)?.url
        return uri ?: ""
    }

    /**
     * Completed tasks are split on isOriginal: non-original ones match here, and original ones
     * match isFinished.
     */
    fun isCompletedNotLocal(): Boolean =
        downloadStatus == DownloadStatus.SUCCESS && !isOriginal

    //有没有视频
    fun hasVideo(): Boolean = linkInfoList.any { it.type == "video" }

    //有没有照片
    fun hasPhoto(): Boolean = linkInfoList.any { it.type == "photo" }

    val isFinished: Boolean
        get() = downloadStatus == DownloadStatus.SUCCESS && isOriginal

    fun hasLocalAudio(): Boolean =
        if (isAudio) !linkInfoList.getOrNull(0)?.localUri.isNullOrEmpty() else false

    // 预览优先用localUri，其次displayUrl和缩略图
    fun getPreviewUri(): String {
        var uri: String? = null
        if (linkInfoList.isNotEmpty()) {
            // Unlike getPlayUri, this puts the display URL before the thumbnail and has no
            // fallback to the raw link url.
            if (downloadStatus == DownloadStatus.SUCCESS) uri = linkInfoList[0].localUri
            if (uri.isNullOrEmpty()) uri = linkInfoList[0].displayUrl
            if (uri.isNullOrEmpty()) uri = linkInfoList[0].thumbnailUrl
        }
        if (uri.isNullOrEmpty()) uri = mediaInfo.thumbnail
        return uri ?: ""
    }

    fun toLogString(): String {
        return "(${mediaInfo.source}|$downloadStatus|$retryCount)"
    }

    fun toAnalyticsEvent(): ParseInfo {
        // A fileName of "clip" with isBackup set gives "clip_backup"; a null or empty name gives
        // "unknown" with no suffix.
        return ParseInfo(
            mediaInfo.source,
            from = fileName?.takeIf { it.isNotEmpty() }?.let { it + if (isBackup) "_backup" else "" } ?: "unknown",
            ignoreParseEvent = false
        )
    }

    override fun toString(): String {
        return "TaskVO(downloadStatus=$downloadStatus, mediaInfo=$mediaInfo, linkInfoList: $linkInfoList, currentOffset=$currentOffset, from: $fromSource)"
    }
}
