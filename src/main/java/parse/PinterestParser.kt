/*
 * Converts a Pinterest response, read with org.json, into InsPostData with one node per variant
 * entity that has a resource URL. All nodes share the first variant's thumbnail, and the top-level
 * desc, author and authorAvatarUrl fields fill the caption and profile. Malformed JSON or a
 * missing or empty variants array throws out of parse rather than returning a result.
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

class PinterestParser : SocialParser {
    override val appType: AppType = AppType.PINTEREST

    override fun parse(linkUrl: String, raw: String): ParseResult<InsPostData> {
        val jsonObject = JSONObject(raw)
        // error throws IllegalStateException, so an absent or empty variants array never reaches
        // the node loop.
        val variants = jsonObject.optJSONArray("variants")?.takeIf { it.length() > 0 }
            ?: error("no media list")
        val nodes = ArrayList<InsPostDataNode>()
        // The first variant's thumbnail is shared by all nodes
        val topThumbnail = variants.optJSONObject(0)
            ?.optJSONObject("entity")
            ?.let { optStringOrEmpty("thumbnailUrl", it) }
            .orEmpty()

        for (i in 0 until variants.length()) {
            // Entries that are not objects or have no entity object are skipped.
            val entity = variants.optJSONObject(i)
                ?.optJSONObject("entity")
                ?: continue
            val resourceUrl = optStringOrEmpty("resourceUrl", entity)
            if (resourceUrl.isEmpty()) {
                continue
            }
            val isVideo = optStringOrEmpty("mediaType", entity).contains("video", ignoreCase = true)
            // itemId uses the variant's position, so skipped variants leave gaps, e.g. pinterest_0
            // then pinterest_2.
            nodes += InsPostDataNode(
                isVideo = isVideo,
                isAudio = false,
                mediaUrl = resourceUrl,
                // A photo is downloaded from its displayUrl: the image itself, not the thumbnail.
                displayUrl = if (isVideo) topThumbnail else resourceUrl,
                thumbnailUrl = topThumbnail,
                itemId = "pinterest_$i",
            )
        }

        // Variants exist but none had a resource URL; this is reported as 4441 with no data.
        if (nodes.isEmpty()) {
            return ParseResult(linkUrl, 4441, "no valid media nodes found", null)
        }

        return ParseResult(
            linkUrl, 2000, "success", InsPostData().apply {
                basicInfo = InsPostBasicInfo().apply {
                    id = linkUrl
                    displayUrl = topThumbnail
                    caption = optStringOrEmpty("desc", jsonObject).takeIf { it.isNotEmpty() }
                    // -1 stands for counts the response does not provide.
                    commentCount = -1L
                    starCount = -1L
                }
                userProfile = InsUserProfile().apply {
                    userName = optStringOrEmpty("author", jsonObject)
                    fullName = optStringOrEmpty("author", jsonObject)
                    profilePicUrl = optStringOrEmpty("authorAvatarUrl", jsonObject)
                }
                this.nodes = nodes
                parseClient = "AllInOneParser-Pinterest"
            }
        )
    }
}
