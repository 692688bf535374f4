/*
 * Turns a PostDetails into a BatchDownloadData row and attaches a DownloadTask to it. A task
 * already stored for the post URL is taken from UiRepository.loadMediaInfo. Only when none exists
 * does the mapper flag missing content with needParse and build a task from the post's video,
 * carousel and image links plus a MediaInfo. The thumbnail chosen first is reused by every
 * LinkInfo and by the MediaInfo.
 */
package app.download2

import app.purchase.MediaInfo
import app.social.links.SocialAppRegistry
import app.download3.DownloadStatus as TaskState
import app.download4.DownloadTask
import app.ui.actions.ToastOrJsonLambda
import app.ui.actions.UiRepository
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.serialization.json.Json

object BatchItemMapper {

    val json: Json = Json(builderAction = ToastOrJsonLambda(1))

    fun toBatchItem(post: PostDetails): BatchDownloadData {
        val user = post.user
        val videoVersions = post.videoVersions
        val mediaType = post.mediaType
        val carouselMedia = post.carouselMedia
        val imageVersions = post.imageVersions
        val id = post.id
        // The tagged user id is the part after the first underscore of post.id. For example,
        // "123_456" and "123_456_789" both give "456". A null id, or one without an underscore,
        // falls back to empty.
        val taggedUserId = (if (id != null) id.split("_").getOrNull(1) as String? else null) ?: ""

        // Prefer the carousel item in which the user is tagged, else the post's own images
        val thumbnail = carouselMedia?.firstOrNull { item ->
            item.userTags?.taggedUsers?.firstOrNull { tagObj -> tagObj.user?.pk == taggedUserId } != null
        }?.imageVersions?.candidates?.let { it.lastOrNull() }?.url
            ?: imageVersions?.candidates?.let { it.lastOrNull() }?.url
            ?: ""

        val sourceUrl = post.getPostUrl()
        val code = post.code ?: ""
        // A missing media type is treated as 1, which later enables the single-photo fallback and
        // the "photo" task type.
        val mediaTypeValue = mediaType ?: 1

        val batchData = BatchDownloadData(
            sourceUrl,
            thumbnail,
            (post.likeCount ?: 0).toString(),
            code,
            mediaTypeValue,
            DownloadExtra(user)
        )
        // A stored task for this URL short-circuits everything below: needParse stays false and no
        // links are built.
        batchData.taskVO = UiRepository.loadMediaInfo(App.instance, sourceUrl)

        // Each flag is true only when the post's declared type has no content of that kind. For
        // type 2, only the post's own videoVersions are checked.
        val isPhotoMissing = mediaType == 1 && imageVersions?.candidates.isNullOrEmpty()
        val isVideoMissing = mediaType == 2 && videoVersions.isNullOrEmpty()
        carouselMedia?.all { item ->
            (item.mediaType == 1 && !imageVersions?.candidates.isNullOrEmpty()) ||
                (item.mediaType == 2 && videoVersions.isNullOrEmpty())
        }
        val isCarouselMissing = mediaType == 8 && carouselMedia.isNullOrEmpty()

        val taskVO = batchData.taskVO
        // needParse is set only for posts with no stored task and missing content. It then
        // suppresses every carousel link below.
        if (taskVO == null && (isPhotoMissing || isVideoMissing || isCarouselMissing)) {
            batchData.needParse = true
        }

        if (taskVO == null) {
            val linkInfoList = ArrayList<LinkInfo>()

            // Only the first video version becomes a link, and its URL serves as both the download
            // URL and the cover URL.
            if (videoVersions != null) {
                val video = videoVersions.firstOrNull()
                if (video != null) {
                    val videoUrl = video.url
                    val builder = LinkInfo.Builder()
                    builder.url(videoUrl)
                    builder.coverUrl = videoUrl
                    builder.sourceUrl(sourceUrl)
                    builder.code = code
                    builder.type = "video"
                    builder.thumbnail = thumbnail
                    builder.state = TaskState.PENDING.position
                    linkInfoList.add(LinkInfo(builder))
                }
            }

            if (carouselMedia != null) {
                // A carousel item is added only when it has an image URL and needParse is false. A
                // non-empty video URL makes it a "video" link that downloads the video but keeps
                // the image as its cover.
                for (carousel in carouselMedia) {
                    val videoUrl = carousel.videoVersions?.let { it.firstOrNull() }?.url
                    val imgUrl = carousel.imageVersions?.candidates?.let { it.firstOrNull() }?.url
                    val itemType = if (videoUrl != null && videoUrl.length > 0) "video" else "photo"
                    if (imgUrl != null && !batchData.needParse) {
                        val builder = LinkInfo.Builder()
                        builder.url = if (itemType == "video" && videoUrl != null) videoUrl else imgUrl
                        builder.coverUrl = imgUrl
                        builder.sourceUrl(sourceUrl)
                        builder.code = code
                        builder.type = itemType
                        builder.thumbnail = thumbnail
                        builder.state = TaskState.PENDING.position
                        linkInfoList.add(LinkInfo(builder))
                    }
                }
            }

            // This single-photo fallback runs only when no link was collected and the media type
            // is 1. It takes the first image candidate, whereas the thumbnail took the last.
            if (linkInfoList.isEmpty() && imageVersions != null) {
                val imgCands = imageVersions.candidates
                if (imgCands != null && !imgCands.isEmpty() && mediaTypeValue == 1) {
                    val currentImgUrl = imgCands.firstOrNull()?.url ?: ""
                    val builder = LinkInfo.Builder()
                    builder.url = currentImgUrl
                    builder.coverUrl = currentImgUrl
                    builder.sourceUrl(sourceUrl)
                    builder.code = code
                    builder.type = "photo"
                    builder.thumbnail = thumbnail
                    builder.state = TaskState.PENDING.position
                    linkInfoList.add(LinkInfo(builder))
                }
            }

            val captionObj = post.caption
            val taskType = if (mediaTypeValue == 2) "video" else "photo"
            val caption = captionObj?.text ?: ""
            val createTime = System.currentTimeMillis()
            // A URL that the registry does not recognise is tagged as Instagram.
            val appType = SocialAppRegistry.findAppByUrl(sourceUrl)?.appType ?: AppType.INSTAGRAM

            val mediaInfo = MediaInfo(
                sourceUrl, user?.userId, user?.username, user?.fullName, user?.profilePicUrl, caption,
                batchData.thumbnail, 0L, createTime, taskType, 0L, -1, 18, null, 0, null, false, appType.value,
                createTime, null
            )
            mediaInfo.fileUri = code
            mediaInfo.createdAtTimestamp = batchData.likeCount.toLong()
            mediaInfo.lastUpdateTimestamp = -1L

            // The new task carries every collected link, and the list may be empty.
            batchData.taskVO = DownloadTask(mediaInfo, linkInfoList)
        }

        return batchData
    }
}
