/*
 * Turns one feed-style post JSON object (user, pk, media_type and media version arrays) into
 * InsPostData, reading the owner through InsPostParser.parseUserProfile and building one node per
 * image or video. PostPageParser hands it the first entry of an items array. The SQL helpers raise
 * an Android SQLException from an error code and run single statements; they share no state with
 * the parser and need no call order.
 */
package app.ins.parse

import android.database.SQLException
import app.instagram.pattern.AppUtils
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import org.json.JSONObject
import androidx.sqlite.SQLiteConnection

object FeedItemParser {

    /**
     * Reads the basic fields first, then branches on media_type: 1 builds one image node, 2 one
     * video node, and 8 one node per carousel_media entry. Any exception inside is swallowed and
     * yields null. So do a media_type other than 1, 2 or 8 and a carousel with no entries, because
     * a result is returned only when at least one node was collected.
     */
    fun parseFeedItem(json: JSONObject): InsPostData? {
        try {
            val ownerJson = json.optJSONObject("user")
            val resultData = InsPostData().apply {
                parseClient = FeedItemParser::class.java.simpleName
                userProfile = InsPostParser.parseUserProfile(ownerJson, true)
            }
            val basicInfo = InsPostBasicInfo().apply {
                id = json.optString("pk")
                takenAtTimestampInSeconds = json.optLong("taken_at", 0)
                caption = json.optJSONObject("caption")?.optString("text")
                commentCount = json.optLong("comment_count")
                starCount = json.optLong("like_count")
            }
            val mediaType = json.optInt("media_type")
            // Stays empty when image_versions2 or its candidates array is absent; only the first
            // candidate's url is taken, e.g. candidates [{url:a},{url:b}] gives a.
            var postDisplayUrl: String? = ""
            val nodes = ArrayList<InsPostDataNode>()
            if (mediaType == 1) {
                json.optJSONObject("image_versions2")?.optJSONArray("candidates")?.let {
                    postDisplayUrl = it.optJSONObject(0)?.optString("url") ?: ""
                }
                basicInfo.displayUrl = postDisplayUrl
                val node = InsPostDataNode().apply {
                    isVideo = false
                    mediaUrl = ""
                    displayUrl = postDisplayUrl
                    itemId = json.optString("id")
                }
                nodes.add(node)
                resultData.nodes = nodes
            } else if (mediaType == 2) {
                json.optJSONObject("image_versions2")?.optJSONArray("candidates")?.let {
                    postDisplayUrl = it.optJSONObject(0)?.optString("url") ?: ""
                }
                basicInfo.displayUrl = postDisplayUrl
                val node = InsPostDataNode().apply {
                    isVideo = true
                    // The video URL comes from the first entry of video_versions, and the preview
                    // is the same first image candidate used as the post's display URL.
                    mediaUrl = AppUtils.stripHtml(
                        json.optJSONArray("video_versions")?.optJSONObject(0)?.optString("url")
                    )
                    displayUrl = AppUtils.stripHtml(basicInfo.displayUrl)
                    itemId = json.optString("id")
                }
                nodes.add(node)
                resultData.nodes = nodes
            } else if (mediaType == 8) {
                json.optJSONArray("carousel_media")?.let { carouselMediaJsonArray ->
                    val mediaArraySize = carouselMediaJsonArray.length()
                    for (i in 0 until mediaArraySize) {
                        val carouselMediaJson = carouselMediaJsonArray.optJSONObject(i)
                        val node = InsPostDataNode()
                        // A child whose media_type is neither 1 nor 2 is still added below, with
                        // the node's default field values.
                        val type = carouselMediaJson?.optInt("media_type")
                        val displayUrl = AppUtils.stripHtml(
                            carouselMediaJson.optJSONObject("image_versions2")
                                ?.optJSONArray("candidates")
                                ?.optJSONObject(0)
                                ?.optString("url")
                        )
                        val id = carouselMediaJson.optString("id")
                        if (type == 2) {
                            node.isVideo = true
                            node.mediaUrl = AppUtils.stripHtml(
                                carouselMediaJson.optJSONArray("video_versions")
                                    ?.optJSONObject(0)
                                    ?.optString("url")
                            )
                            node.displayUrl = displayUrl
                            node.itemId = id
                        } else if (type == 1) {
                            node.isVideo = false
                            node.mediaUrl = ""
                            node.displayUrl = displayUrl
                            node.itemId = id
                        }
                        nodes.add(node)
                    }
                    resultData.nodes = nodes
                }
                // For a carousel the post's display URL is copied from the first child, so it is
                // left unset when carousel_media is missing or empty.
                resultData.nodes?.let {
                    if (it.isNotEmpty()) {
                        basicInfo.displayUrl = it[0].displayUrl
                    }
                }
            }
            resultData.basicInfo = basicInfo
            if (nodes.isNotEmpty()) {
                return resultData
            }
        } catch (e: Exception) {
        }
        return null
    }

    /** Runs one SQL statement on the connection. */
    fun execSql(sql: String, connection: SQLiteConnection) = connection.executeSql(sql)

    /**
     * Steps the prepared statement once and closes it through use, also when step throws, so it
     * fits statements run for their effect rather than for their rows.
     */
    fun SQLiteConnection.executeSql(sql: String) {
        prepare(sql).use { it.step() }
    }


    /**
     * Declared as Nothing so callers can use it where a value is expected; code 7 with a null
     * message gives "Error code: 7", and with message "busy" gives "Error code: 7, message: busy".
     */
    fun throwSqlError(code: Int, message: String?): Nothing {
        var errorMessage = "Error code: $code"
        if (message != null) {
            errorMessage += ", message: $message"
        }
        throw SQLException(errorMessage)
    }
}
