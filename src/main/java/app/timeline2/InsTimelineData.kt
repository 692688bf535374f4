/*
 * Holds one timeline post's values and, through buildCache, turns the post into a DownloadTask
 * that is cached on the instance. buildCache first returns cachedData, then asks UiRepository for
 * a stored task. Only when that yields nothing and the post has nodes does it build a new task
 * with one LinkInfo per node. The result, even null, is written back to cachedData.
 */
package app.timeline2

import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.social.links.SocialAppRegistry
import app.ui.actions.UiRepository
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

class InsTimelineData(sourceUrl: String, timelineId: String, displayUrl: String, timestamp: Long, ownerName: String?, sizeBytes: Long, thumbnailUrl: String?, type: Int, title: String?, createdAt: Long, remark: String?) {

    val sourceUrl: String
    val timelineId: String
    val displayUrl: String
    val timestamp: Long
    val ownerName: String?
    val sizeBytes: Long
    val thumbnailUrl: String?
    val mediaType: Int
    val title: String?
    val createdAt: Long
    var isUse = false
    val remark: String?
    var upUser: InsUpUser? = null
    var nodes: ArrayList<InsTimelineNode>? = null
    var cachedData: DownloadTask? = null

    /** When the post was stored (the sixth constructor value, the store time TimelineUpdateTask gives). */
    val updateTime: Long get() = sizeBytes

    companion object {
        @JvmStatic
        fun buildCache(timelineData: InsTimelineData, type: Int): DownloadTask? {
            val sourceUrl = timelineData.sourceUrl
            var downloadTask: DownloadTask? = null

            // The let returns from the function here, so a cached task skips all loading; the ?:
            // branch runs only when cachedData is null.
            timelineData.cachedData?.let {
                return it
            } ?: let {
                downloadTask = UiRepository.loadMediaInfo(App.instance, sourceUrl)
                val nodes = timelineData.nodes
                if (!nodes.isNullOrEmpty()) {
                    // let {} yields Unit, which is non-null, so the ?: branch runs only when the
                    // repository returned null.
                    downloadTask?.let {}?:let {
                        val upUser = timelineData.upUser
                        // This is the flag passed to MediaInfo: type 1 gives 6, and any other
                        // type, e.g. 0, gives -1.
                        val flag = if (type == 1) 6 else -1
                        val entityLinkList = ArrayList<LinkInfo>()
                        timelineData.nodes?.let { nodes ->
                            nodes.forEach {
                                val linkInfo = LinkInfo.Builder().apply {
                                    url(it.url)
                                    cover = it.safeGetCover()
                                    videoUrl = timelineData.sourceUrl
                                    displayOrder = it.insId ?: ""
                                    // Node media type 2 maps to video, 3 to audio and anything
                                    // else, e.g. 1, to photo; the post's own kind below uses the
                                    // same mapping on mediaType.
                                    mimeType  = when (it.mediaType) {
                                        2 -> "video"
                                        3 -> "audio"
                                        else -> "photo"
                                    }
                                    thumbnailUrl = it.thumbnailUrl ?: ""
                                    status = DownloadStatus.PENDING.position
                                }
                                entityLinkList.add(LinkInfo(linkInfo))
                            }
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        downloadTask = DownloadTask(MediaInfo(
                            sourceUrl, upUser?.userName, upUser?.fullName, upUser?.userId, upUser?.profilePicUrl, timelineData.ownerName,
                            timelineData.displayUrl, 0,
                            currentTimeMillis, when(timelineData.mediaType) {
                                2 -> "video"
                                3 -> "audio"
                                else -> "photo"
                            }, 0,
                            -1, flag, null, 0,
                            null, false,
                            SocialAppRegistry.findAppByUrl(sourceUrl)?.type?.value?:AppType.INSTAGRAM.value,
                            currentTimeMillis, null
                        ).let {
                            it.fileUri = timelineData.timelineId
                            // Non-positive timestamps become -1: a timestamp of 0 stores -1, while
                            // 1500 stores 1500.
                            it.createdAtTimestamp = timelineData.timestamp.let{ if (it > 0) it else null } ?: -1
                            it.lastUpdateTimestamp = -1
                            it
                        }, entityLinkList)
                    }
                    // This runs whether the task came from the repository or was built here, but
                    // only when the post has nodes.
                    downloadTask?.fromSource = "post_tab"
                }
                // A null result is stored too, which leaves cachedData null, so the next call
                // loads again.
                timelineData.cachedData = downloadTask
                return downloadTask
            }
        }
    }

    init {
        this.sourceUrl = sourceUrl
        this.timelineId = timelineId
        this.displayUrl = displayUrl
        this.timestamp = timestamp
        this.ownerName = ownerName
        this.sizeBytes = sizeBytes
        this.thumbnailUrl = thumbnailUrl
        // The constructor's type argument is kept as mediaType, which picks the task's video,
        // audio or photo kind.
        this.mediaType = type
        this.title = title
        this.createdAt = createdAt
        this.remark = remark

    }

    /**
     * Prints only isUse and the node count, or null when nodes is unset.
     */
    override fun toString(): String {
        return "InsTimelineData(isUse=$isUse, nodes: ${nodes?.size ?: null}"
    }
}
