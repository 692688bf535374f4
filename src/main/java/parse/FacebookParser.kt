/*
 * Turns a Facebook download response, read with Gson into FBDResponse, into the shared InsPostData
 * shape. Each media entry becomes one node built from its best rendition, entries with no usable
 * rendition are dropped, and the author info fills the caption and profile. Success is reported as
 * 2000; a missing media list, an empty node list or any thrown exception is reported as 4441 with
 * no data.
 */
package parse

import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.parse.parser.converter.FBDResponse
import http.ParseResult

class FacebookParser : SocialParser {
    override val appType: AppType = AppType.FACEBOOK

    override fun parse(linkUrl: String, raw: String): ParseResult<InsPostData> {
        return try {
            val result = Gson().fromJson(raw, FBDResponse::class.java)
            // Either media list field is accepted, the first one winning whenever it is non-null.
            val mediaList = result.mediaList ?: result._mediaList
            if (mediaList == null) {
                return ParseResult(linkUrl, 4441, "no media list", null)
            }
            val nodes = mediaList.mapNotNull { media ->
                val dataList = media.dataList ?: return@mapNotNull null
                val thumbnailUrl = media.thumbnailUrl ?: ""
                // Keep the rendition with the highest quality level; a missing level counts as 1
                val bestData = dataList
                    .mapNotNull { data ->
                        val downloadUrl = data.downloadUrl ?: ""
                        // Renditions with a null or empty download URL are dropped before scoring.
                        if (downloadUrl.isEmpty()) null else data
                    }
                    .let { list ->
                        var maxIndex = -1
                        var maxScore = -1
                        var maxDuration = 0L
                        list.forEachIndexed { index, data ->
                            val score = if (data.qualityLevel > 0) data.qualityLevel else 1
                            val duration = data.duration * 1000L
                            // Strict greater-than keeps the earliest rendition among equal scores,
                            // e.g. levels 0, 2, 2 score 1, 2, 2 and index 1 wins.
                            if (score > maxScore) {
                                maxIndex = index
                                maxScore = score
                                maxDuration = duration
                            }
                        }
                        // An empty candidate list leaves maxIndex at -1, giving null so the whole
                        // media entry is skipped.
                        if (maxIndex >= 0) Triple(list[maxIndex], maxScore, maxDuration) else null
                    }
                if (bestData == null) return@mapNotNull null
                val bestDownloadUrl = bestData.first.downloadUrl ?: ""
                val type = media.type ?: ""
                // A node counts as video when the media type contains video in any case, and the
                // thumbnail serves as both display and thumbnail URL.
                InsPostDataNode(
                    isVideo = type.contains("video", ignoreCase = true),
                    isAudio = false,
                    mediaUrl = bestDownloadUrl,
                    displayUrl = thumbnailUrl,
                    thumbnailUrl = thumbnailUrl,
                    itemId = media.id ?: "",
                )
            }
            if (nodes.isEmpty()) {
                return ParseResult(linkUrl, 4441, "no valid media nodes found", null)
            }
            val postData = InsPostData().apply {
                basicInfo = InsPostBasicInfo().apply {
                    id = linkUrl
                    displayUrl = nodes.firstOrNull()?.thumbnailUrl
                    caption = result.userInfo?.desc?.takeIf { it.isNotEmpty() }
                    // -1 is written for counts this response does not provide.
                    commentCount = -1L
                    starCount = -1L
                }
                userProfile = InsUserProfile().apply {
                    userName = result.userInfo?.author ?: ""
                    fullName = result.userInfo?.author ?: ""
                    profilePicUrl = result.userInfo?.avatarUrl ?: ""
                }
                // The nodes are copied into a new ArrayList for the post.
                this.nodes = ArrayList(nodes)
                parseClient = "AllInOneParser-Facebook"
            }
            ParseResult(linkUrl, 2000, "success", postData)
        } catch (e: Exception) {
            ParseResult(linkUrl, 4441, "parse error: ${e.message}", null)
        }
    }
}
