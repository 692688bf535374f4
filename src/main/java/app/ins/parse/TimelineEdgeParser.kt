/*
 * Reads one page of a user's timeline media JSON into the feed list of an InsProfileRecord. For
 * each edge it builds an InsFeedPost with id, images, link and like count, plus an InsPostData.
 * That post's nodes are either the carousel children or the post itself, each with the record's
 * profile as owner. The profile is therefore read from the record while posts are built, and both
 * callers set it before calling. When more pages exist, the next-page cursor is written to the
 * record's caption field.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import app.ins.profile.InsFeedPost
import app.ins.profile.InsProfileRecord
import org.json.JSONObject
object TimelineEdgeParser {
    /**
     * Replaces result.mediaItems entirely, with an empty list when edges is missing.
     */
    fun parseTimelineEdges(timelineEdges: JSONObject, result: InsProfileRecord) {
        val pageInfo = timelineEdges.optJSONObject("page_info")
        // A missing page_info or has_next_page counts as no next page, and then caption keeps
        // whatever the caller set.
        val nextPage = pageInfo?.optBoolean("has_next_page") == true
        if (nextPage) {
            result.caption = pageInfo?.optString("end_cursor")
        }
        val mediaList = mutableListOf<InsFeedPost>()
        val edges = timelineEdges.optJSONArray("edges")

        if (edges != null) {
            for (i in 0 until edges.length()) {
                // Each edge must be a JSONObject or the cast throws; edges without a node are
                // skipped.
                val node = (edges.get(i) as JSONObject).optJSONObject("node")
                if (node != null) {
                    // The like count comes from edge_liked_by, falls back to
                    // edge_media_preview_like, and is 0 when neither exists.
                    val likeBy =
                        node.optJSONObject("edge_liked_by") ?: node.optJSONObject("edge_media_preview_like")
                    val likeCount = likeBy?.optInt("count") ?: 0

                    val media = InsFeedPost()
                    media.id = node.optString("id")
                    media.displayUrl = node.optString("display_url")
                    media.thumbnailUrl = node.optString("thumbnail_src")
                    media.isVideo = node.optBoolean("is_video")
                    media.link = "https://www.instagram.com/p/" + node.optString("shortcode") + "/"
                    media.likes = likeCount.toString()
                    val userProfile = result.profile
                    val nodes = mutableListOf<InsPostDataNode>()
                    // Carousel posts list their items as children; single posts are one node
                    val sidecar = node.optJSONObject("edge_sidecar_to_children")
                    if (sidecar != null) {
                        // A sidecar without an edges array yields a post with no nodes, not the
                        // single-node fallback.
                        val slideEdges = sidecar.optJSONArray("edges")
                        if (slideEdges != null) {
                            for (j in 0 until slideEdges.length()) {
                                val slide = (slideEdges.get(j) as JSONObject).optJSONObject("node")
                                if (slide != null) {
                                    val slideNode = InsPostDataNode().apply {
                                        isVideo = slide.optBoolean("is_video")
                                        // Only video slides get a mediaUrl; every slide's
                                        // displayUrl is its still image.
                                        if (isVideo) {
                                            mediaUrl = slide.optString("video_url")
                                        }
                                        displayUrl = slide.optString("display_url")
                                        itemId = slide.optString("id")
                                        owner = userProfile
                                    }
                                    nodes.add(slideNode)
                                }
                            }
                        }
                    } else {
                        val singleNode = InsPostDataNode().apply {
                            isVideo = node.optBoolean("is_video")
                            if (isVideo) {
                                mediaUrl = node.optString("video_url")
                            }
                            displayUrl = node.optString("display_url")
                            itemId = node.optString("id")
                            owner = userProfile
                        }
                        nodes.add(singleNode)
                    }
                    // The cover image and like count mirror the feed item, and takenAt is read as
                    // seconds, with 0 when it is missing.
                    media.post = InsPostData().apply {
                        basicInfo = InsPostBasicInfo().apply {
                            displayUrl = media.displayUrl
                            takenAtTimestampInSeconds = node.optLong("taken_at_timestamp")
                            starCount = likeCount.toLong()
                        }
                        this.nodes = ArrayList(nodes)
                        parseClient = "timeline"
                        parseClient = TimelineEdgeParser::class.java.simpleName
                        this.userProfile = result.profile
                    }

                    mediaList.add(media)
                }
            }
        }
        result.mediaItems = mediaList
    }
}
