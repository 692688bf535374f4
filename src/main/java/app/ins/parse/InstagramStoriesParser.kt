/*
 * Only the first result entry supplies the post-level id, cover image, timestamp and owner
 * profile, while every object entry in the array becomes a node. Caption is always null and both
 * counts are always -1. The result is null when the text is not a JSON object, result is missing
 * or empty, its first element is not an object, or no node is built.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses a FastDL stories response.
 *
 * The response holds { result: [ { pk, video_versions, image_versions2, user, taken_at }, ... ] }
 * where each result entry maps to one story item.
 */
internal object InstagramStoriesParser {

    fun parseStoriesJson(json: String?): InsPostData? {
        if (json.isNullOrBlank()) return null
        val root = runCatching { JSONObject(json) }.getOrNull() ?: return null
        val items = root.optJSONArray("result") ?: return null
        if (items.length() == 0) return null
        // A first element that is not an object fails the whole parse, even when later elements
        // are valid.
        val firstItem = items.optJSONObject(0) ?: return null

        return InsPostData().apply {
            parseClient = "fastdl-stories"
            basicInfo = InsPostBasicInfo().apply {
                id = firstItem.optString("pk").nonEmptyOrNull()
                val imgVersions = firstItem.optJSONObject("image_versions2")
                val candidates = imgVersions?.optJSONArray("candidates")
                displayUrl = candidates?.let { pickBestUrl(it) }
                takenAtTimestampInSeconds = firstItem.optLong("taken_at", 0L)
                caption = null
                commentCount = -1L
                starCount = -1L
            }
            userProfile = InsUserProfile().apply {
                val u = firstItem.optJSONObject("user")
                if (u != null) {
                    ownerId = u.optString("id").nonEmptyOrNull()
                    userName = u.optString("username").nonEmptyOrNull()
                    fullName = u.optString("full_name").nonEmptyOrNull()
                    profilePicUrl = u.optString("profile_pic_url_downloadable")
                        .nonEmptyOrNull()
                        ?: u.optString("profile_pic_url_wrapped").nonEmptyOrNull()
                        ?: u.optString("profile_pic_url").nonEmptyOrNull()
                    // Missing or unreadable is_private counts as public.
                    isPrivate = u.optBoolean("is_private", false)
                }
            }
            nodes = ArrayList(buildList(items.length()) {
                for (i in 0 until items.length()) {
                    val item = items.optJSONObject(i) ?: continue
                    add(
                        InsPostDataNode().apply {
                            val videoVersions = item.optJSONArray("video_versions")
                            // A node is a video only when video_versions is a non-empty array;
                            // image candidates still supply its display image either way.
                            isVideo = videoVersions != null && videoVersions.length() > 0
                            itemId = item.optString("pk").nonEmptyOrNull()
                            val imageVersions = item.optJSONObject("image_versions2")
                            val candidates = imageVersions?.optJSONArray("candidates")
                            val imageUrl = candidates?.let { pickBestUrl(it) }
                            if (isVideo) {
                                // For a video, the best video version gives mediaUrl, or an empty
                                // string when that version has no usable URL.
                                mediaUrl = videoVersions
                                    ?.let { pickBestUrl(it) }
                                    .orEmpty()
                                displayUrl = imageUrl
                            } else {
                                mediaUrl = ""
                                displayUrl = imageUrl
                            }
                        },
                    )
                }
            }.takeIf { it.isNotEmpty() } ?: return null)
        }
    }

    /**
     * Picks the candidate with the largest width × height (the later one on ties) and returns
     * its first usable url_downloadable, url_wrapped or url.
     */
    private fun pickBestUrl(array: JSONArray): String? {
        var bestScore = -1
        var bestObj: JSONObject? = null
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val w = obj.optInt("width", 0)
            val h = obj.optInt("height", 0)
            // Example: sizes 640x640 and 1080x1920 score 409600 and 2073600, so the second wins;
            // an entry without sizes scores 0 yet still beats the starting -1.
            val score = w * h
            if (score >= bestScore) {
                bestScore = score
                bestObj = obj
            }
        }
        // Returns null when no element is an object or the chosen one has no usable URL; it does
        // not fall back to another candidate.
        val o = bestObj ?: return null
        return (
            o.optString("url_downloadable").nonEmptyOrNull()
                ?: o.optString("url_wrapped").nonEmptyOrNull()
                ?: o.optString("url").nonEmptyOrNull()
            )
    }

    /**
     * Blank text and the literal text null both count as missing.
     */
    private fun String?.nonEmptyOrNull(): String? {
        return this?.takeIf { it.isNotBlank() && it != "null" }
    }
}
