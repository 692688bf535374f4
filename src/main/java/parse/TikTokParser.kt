/*
 * Parses TikTok data in one of two JSON shapes into InsPostData and records request headers for
 * the link. parse picks the shape by whether the raw text contains mediaList, maps it through
 * parseMediaListJson or parseVideoJson into a TikTokVideo, then builds nodes: a video first, then
 * images, and an audio node only when there is neither. Both helpers turn any failure into null,
 * which parse reports as 4441, while exceptions in parse itself give 3001. A non-empty header
 * string is stored in TikTokUrlCache under the link URL.
 */
package parse

import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import http.ParseResult
import app.download.optStringOrEmpty

class TikTokParser : SocialParser {
    override val appType: AppType = AppType.TIKTOK

    /**
     * Reads the flat video shape; optional string fields turn empty into null, and a diggCount of
     * zero or less becomes null, later shown as -1 stars.
     */
    private fun parseVideoJson(json: String): TikTokVideo? {
        // Any exception inside, such as malformed JSON, yields null instead of propagating.
        return runCatching {
            val data = JSONObject(json)
            TikTokVideo(
                videoId = optStringOrEmpty("videoId", data),
                noWatermarkUrl = optStringOrEmpty("noWaterMarkerVideoUrl", data).takeIf { it.isNotEmpty() },
                waterMarkUrl = optStringOrEmpty("waterMarkVideoUrl", data).takeIf { it.isNotEmpty() },
                musicUrl = optStringOrEmpty("musicUrl", data).takeIf { it.isNotEmpty() },
                authorNickName = optStringOrEmpty("authorNickName", data),
                authorAvatarUrl = optStringOrEmpty("authorCoverUrl", data),
                text = optStringOrEmpty("text", data),
                coverUrl = optStringOrEmpty("coverUrl", data),
                imageUrls = data.optJSONArray("images")?.let { images ->
                    val imageUrls = ArrayList<String>()
                    // Only non-empty string entries of images are kept; an array with none of them
                    // ends up as null through the takeIf after the loop.
                    var i = 0
                    while (i < images.length()) {
                        (images.get(i) as? String)?.takeIf { it.isNotEmpty() }?.let { imageUrls.add(it) }
                        i++
                    }
                    imageUrls
                }?.takeIf { it.isNotEmpty() },
                mediaType = "video",
                musicAuthor = optStringOrEmpty("musicAuthor", data).takeIf { it.isNotEmpty() },
                musicCover = optStringOrEmpty("musicCover", data).takeIf { it.isNotEmpty() },
                musicName = optStringOrEmpty("musicName", data).takeIf { it.isNotEmpty() },
                identityId = optStringOrEmpty("authorUId", data).takeIf { it.isNotEmpty() },
                authorId = optStringOrEmpty("identityId", data).takeIf { it.isNotEmpty() },
                videoHeader = optStringOrEmpty("videoHeader", data).takeIf { it.isNotEmpty() },
                audioHeader = optStringOrEmpty("audioHeader", data).takeIf { it.isNotEmpty() },
                diggCount = data.optLong("diggCount").takeIf { it > 0L }
            )
        }.getOrNull()
    }

    /**
     * Reads the wrapped shape whose data object holds a mediaList; it returns null when data is
     * missing or the list is absent or empty.
     */
    private fun parseMediaListJson(json: String): TikTokVideo? {
        return runCatching {
            // runCatching is inline, so this return leaves parseMediaListJson itself with null.
            val dataObj = JSONObject(json).optJSONObject("data") ?: return null

            val mediaList = dataObj.optJSONArray("mediaList")
            if (mediaList == null || mediaList.length() == 0) {
                return null
            }

            val title = optStringOrEmpty("title", dataObj)
            val coverUrl = optStringOrEmpty("cover", dataObj)
            val mp3Cover = optStringOrEmpty("mp3Cover", dataObj)
            val authorId = optStringOrEmpty("authorId", dataObj)
            val authorName = optStringOrEmpty("nickname", dataObj)
            val avatar = optStringOrEmpty("avatar", dataObj)
            val uniqueId = optStringOrEmpty("uniqueId", dataObj)
            val requestHeaders = optStringOrEmpty("requestHeaders", dataObj)
            val requestAudioHeaders = optStringOrEmpty("requestAudioHeaders", dataObj)
            val mp3Author = optStringOrEmpty("mp3Author", dataObj)
            // optLong gives 0 when the key is absent, and unlike the flat shape this 0 is kept, so
            // starCount becomes 0 rather than -1.
            val diggCount = dataObj.optLong("diggCount")
            val awemeId = optStringOrEmpty("awemeId", dataObj)

            var videoUrl: String? = null
            var audioUrl: String? = null
            val imageUrls = ArrayList<String>()
            var mediaType = ""
            var musicTitle: String? = null

            // Later video and audio entries overwrite earlier ones, while every image entry with a
            // URL is appended; e.g. video, image, image, audio yields one video URL, two images
            // and one audio URL.
            for (i in 0 until mediaList.length()) {
                val media = mediaList.optJSONObject(i) ?: continue
                val type = optStringOrEmpty("mediaType", media)
                val contentUrl = optStringOrEmpty("contentUrl", media).takeIf { it.isNotEmpty() }
                val contentTitle = optStringOrEmpty("contentTitle", media)

                when (type) {
                    "video" -> contentUrl?.let { videoUrl = it }
                    "image" -> contentUrl?.let { imageUrls.add(it) }
                    "audio" -> {
                        contentUrl?.let { audioUrl = it }
                        // The audio title is taken even when the entry has no content URL.
                        musicTitle = contentTitle
                    }
                }

                // The first entry decides the post's media type
                if (i == 0 && type.isNotEmpty()) {
                    // A first entry that is not an object is skipped before this check, leaving
                    // mediaType empty.
                    mediaType = type
                }
            }

            // For an image post the first image doubles as the cover. waterMarkUrl is set to null
            // here, so only videoUrl can supply a video, and audioHeader is kept even when empty,
            // unlike videoHeader.
            TikTokVideo(
                videoId = awemeId,
                noWatermarkUrl = videoUrl,
                waterMarkUrl = null,
                authorNickName = authorName,
                authorAvatarUrl = avatar,
                text = title,
                coverUrl = if (mediaType == "image" && imageUrls.isNotEmpty()) imageUrls.first() else coverUrl,
                imageUrls = imageUrls.takeIf { it.isNotEmpty() },
                musicUrl = audioUrl,
                musicAuthor = mp3Author,
                musicCover = mp3Cover,
                musicName = musicTitle,
                identityId = uniqueId,
                authorId = authorId,
                videoHeader = requestHeaders.takeIf { it.isNotEmpty() },
                audioHeader = requestAudioHeaders,
                diggCount = diggCount,
                mediaType = mediaType,
            )
        }.getOrNull()
    }

    override fun parse(linkUrl: String, raw: String): ParseResult<InsPostData> {
        return try {
            // Any occurrence of mediaList in the text selects the wrapped shape, even inside a
            // string value.
            val data = if (raw.contains("mediaList")) {
                parseMediaListJson(raw)
            } else {
                parseVideoJson(raw)
            }
            // Null means the chosen helper failed or, in the wrapped shape, found no data or media
            // list.
            if (data == null) {
                return ParseResult(linkUrl, 4441, "no valid data found", null)
            }
            val imageUrls = data.imageUrls
            val authorNickName = data.authorNickName
            val waterMarkUrl = data.waterMarkUrl
            val noWatermarkUrl = data.noWatermarkUrl
            val coverUrl = data.coverUrl
            val insPostData = InsPostData().apply {
                basicInfo = InsPostBasicInfo().apply {
                    id = linkUrl
                    displayUrl = coverUrl
                    caption = data.text
                    // A null diggCount becomes -1.
                    starCount = data.diggCount ?: -1L
                    commentCount = -1L
                }
                userProfile = InsUserProfile().apply {
                    userName = authorNickName
                    fullName = authorNickName
                    profilePicUrl = data.authorAvatarUrl
                    ownerId = data.authorId
                    mediaType = data.mediaType
                }
                nodes = ArrayList<InsPostDataNode>().apply {
                    // The unwatermarked URL is preferred; the watermarked one is used only when
                    // the first is null or empty.
                    val video = noWatermarkUrl?.takeIf { it.isNotEmpty() } ?: waterMarkUrl?.takeIf { it.isNotEmpty() }
                    if (video != null) {
                        add(
                            InsPostDataNode(
                                isVideo = true,
                                isAudio = false,
                                mediaUrl = video,
                                displayUrl = coverUrl,
                                thumbnailUrl = coverUrl,
                                itemId = data.videoId,
                            )
                        )
                    }
                    // Images follow the video with itemIds ttd_image_0, ttd_image_1 and so on, so
                    // a video plus two images gives three nodes.
                    imageUrls?.forEachIndexed { index, s ->
                        add(
                            InsPostDataNode(
                                isVideo = false,
                                isAudio = false,
                                mediaUrl = s,
                                displayUrl = s,
                                thumbnailUrl = s,
                                itemId = "ttd_image_$index",
                            )
                        )
                    }
                    // Only audio is offered when there is neither a video nor images
                    if ((noWatermarkUrl.isNullOrEmpty() && waterMarkUrl.isNullOrEmpty()) && imageUrls.isNullOrEmpty()) {
                        // The audio node uses the music cover when it is non-null, else the post
                        // cover, and takes its own URL as itemId.
                        data.musicUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                            add(
                                InsPostDataNode(
                                    isVideo = false,
                                    isAudio = true,
                                    mediaUrl = url,
                                    displayUrl = data.musicCover ?: coverUrl,
                                    thumbnailUrl = data.musicCover ?: coverUrl,
                                    itemId = url
                                )
                            )
                        }
                    }
                }
                // The same mediaList test as the shape choice labels which shape was parsed.
                parseClient = if (raw.contains("mediaList")) {
                    "AllInOneParser-TikTok-Spider"
                } else {
                    "AllInOneParser-TikTok-Official"
                }
            }
            // The elvis operator skips only null, so a non-null empty videoHeader hides
            // audioHeader. An empty result returns success without writing the cache. Both
            // parsers turn an empty videoHeader into null, so audioHeader is reached when the
            // video header is missing.
            TikTokUrlCache.headers[linkUrl] =
                (data.videoHeader ?: data.audioHeader).takeUnless { it.isNullOrEmpty() } ?: return ParseResult(
                    linkUrl, 2000, "success", insPostData
                )
            // Reached only after a non-empty header has been stored for the link.
            ParseResult(linkUrl, 2000, "success", insPostData)
        } catch (e: Exception) {
            // Exceptions raised here, outside the helpers, are reported as 3001 rather than 4441.
            ParseResult(linkUrl, 3001, "parse exception: ${e.message}", null)
        }
    }
}
