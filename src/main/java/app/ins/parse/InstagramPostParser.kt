/*
 * Turns a FastDL convert response into InsPostData. The body is tried first as a JSON array of
 * entries, then as one object with a non-empty url array. Each entry becomes at most one node by
 * picking a single download candidate, and entries with no usable candidate are dropped. The first
 * meta object found supplies the post-level id, caption, counts, timestamp and username, while the
 * first kept node supplies the display image.
 */
package app.ins.parse

import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import kotlin.math.roundToLong
import org.json.JSONArray
import org.json.JSONObject

internal object InstagramPostParser {

    private val DURATION_REGEX = Regex("mediaPresentationDuration=\"PT([0-9.]+)S\"")

    // Parses a FastDL convert response: either a JSON array of media entries,
    // or a single entry object that carries a non-empty `url` array.
    fun parsePostJson(json: String?): InsPostData? {
        if (json.isNullOrBlank()) return null

        val body = json.trim()

        // A body that is not an array falls back to object parsing; an object without url entries,
        // or text that is neither, gives null.
        val resultArray = parseJsonArray(body)
            ?: return parseJsonObject(body)
                ?.takeIf { (it.optJSONArray("url")?.length() ?: 0) > 0 }
                ?.let { buildPostData(listOf(it)) }

        if (resultArray.length() == 0) return null

        // Elements that are not objects are skipped, so an array of only strings or numbers ends
        // as null at the next check.
        val resultList = buildList(resultArray.length()) {
            for (i in 0 until resultArray.length()) {
                resultArray.optJSONObject(i)?.let { add(it) }
            }
        }
        if (resultList.isEmpty()) return null

        return buildPostData(resultList)
    }

    private fun buildPostData(list: List<*>): InsPostData? {
        if (list.isEmpty()) return null

        // The cast cannot fail here because both callers pass only JSONObject lists.
        val resultList = list.map { it as JSONObject }
        var meta: JSONObject? = null
        // meta keeps the first non-null meta across all entries, including entries later dropped
        // for having no candidate.
        val nodes = resultList.mapIndexedNotNull { index, item ->
            if (meta == null) meta = item.optJSONObject("meta")

            val metaJson = item.optJSONObject("meta")
            val shortcode =
                metaJson
                    ?.optString("shortcode")
                    ?.nonEmptyOrNull()
                    .orEmpty()
            val thumb = item.optString("thumb").nonEmptyOrNull()

            // `url` holds the download candidates of this entry.
            val urlArray = item.optJSONArray("url")
            val candidates: List<UrlCandidate> =
                if (urlArray != null && urlArray.length() > 0) {
                    buildList(urlArray.length()) {
                        for (i in 0 until urlArray.length()) {
                            val entry = urlArray.optJSONObject(i) ?: continue
                            // Entries whose url is missing, blank or the literal text null are
                            // skipped.
                            val url = entry.optString("url").nonEmptyOrNull() ?: continue
                            val type = entry.optString("type").lowercase()
                            val ext = entry.optString("ext").lowercase()
                            // A candidate counts as a video when either its lowercased type or ext
                            // is mp4, webm or m4v.
                            val isVideo =
                                type == "mp4" || ext == "mp4" ||
                                    type == "webm" || ext == "webm" ||
                                    type == "m4v" || ext == "m4v"
                            add(
                                UrlCandidate(
                                    quality = entry.optInt("quality", 0),
                                    url = url,
                                    subname = entry.optString("subname").nonEmptyOrNull().orEmpty(),
                                    isVideo = isVideo,
                                ),
                            )
                        }
                    }
                } else {
                    emptyList()
                }
            if (candidates.isEmpty()) {
                return@mapIndexedNotNull null
            }
            // Prefer video candidates; fall back to all candidates for photo-only posts.
            val filtered = candidates.filter { it.isVideo }.ifEmpty { candidates }
            // Keeps the candidate that orders lowest by quality, then by URL length.
            val selected = filtered.reduceOrNull { best, candidate ->
                var order = compareValues(candidate.quality, best.quality)
                // Example: qualities 720 and 1080 keep 720; two candidates at 720 with URL lengths
                // 80 and 60 keep the 60 one; on a full tie the earlier candidate stays, since only
                // order < 0 replaces it.
                if (order == 0) {
                    order = compareValues(candidate.url.length, best.url.length)
                }
                if (order < 0) candidate else best
            } ?: return@mapIndexedNotNull null

            // Example: index 2 with shortcode abc gives 2_abc, and without a shortcode it gives
            // slide_2; index counts every object entry, including dropped ones.
            val itemId =
                if (shortcode.isNotEmpty()) {
                    "${index}_$shortcode"
                } else {
                    "slide_$index"
                }

            val isVideo = selected.isVideo
            InsPostDataNode().apply {
                this.itemId = itemId
                this.isVideo = isVideo
                this.thumbnailUrl = thumb
                val subname = selected.subname.trim()
                // Example: subname 720p gives 720P, subname hd gives HDP, no subname with quality
                // 1080 gives 1080P, and neither gives an empty string.
                this.quality = if (subname.isNotEmpty()) {
                    if (subname.lowercase().endsWith("p")) {
                        subname.uppercase()
                    } else {
                        subname.uppercase() + "P"
                    }
                } else if (selected.quality > 0) {
                    "${selected.quality}P"
                } else {
                    ""
                }
                // Example: quality 1080 gives fhd, 720 gives hd, 480 gives sd, and 0 or below
                // gives an empty label.
                this.qualityLabel = when {
                    selected.quality <= 0 -> ""
                    selected.quality >= 1080 -> "fhd"
                    selected.quality >= 720 -> "hd"
                    else -> "sd"
                }
                val downloadUrl = selected.url
                // Videos download the selected URL and display the thumb when one exists; photos
                // leave mediaUrl empty and display the download URL itself.
                if (isVideo) {
                    mediaUrl = downloadUrl
                    displayUrl = thumb ?: downloadUrl
                } else {
                    mediaUrl = ""
                    displayUrl = downloadUrl
                }
                val dashManifest = metaJson?.optString("dash_manifest")?.nonEmptyOrNull()
                // Example: a manifest containing mediaPresentationDuration="PT12.6S" gives 13
                // seconds; no manifest, no match or an unparsable number gives 0.
                duration = dashManifest
                    ?.let { DURATION_REGEX.find(it) }
                    ?.groupValues
                    ?.get(1)
                    ?.toDoubleOrNull()
                    ?.roundToLong()
                    ?.takeIf { it >= 0L }
                    ?: 0L
            }
        }.takeIf { it.isNotEmpty() }
            ?: return null

        // With no meta in any entry, an empty object makes every post-level field fall back to
        // null, 0 or -1.
        val metaJson = meta ?: JSONObject()
        return InsPostData().apply {
            parseClient = "fastdl-convert"
            val primaryNode = nodes.first()
            basicInfo = InsPostBasicInfo().apply {
                id = metaJson.optString("shortcode").nonEmptyOrNull()
                // Uses the first kept node's display URL, or its thumbnail if that is blank.
                displayUrl =
                    primaryNode.displayUrl.nonEmptyOrNull()
                        ?: primaryNode.thumbnailUrl.nonEmptyOrNull()
                takenAtTimestampInSeconds = metaJson.optLong("taken_at", 0L)
                caption = metaJson.optString("title").nonEmptyOrNull()
                // -1 marks a count the response leaves out; optLong also gives -1 when the value
                // cannot be read as a number.
                commentCount =
                    if (metaJson.has("comment_count")) {
                        metaJson.optLong("comment_count", -1L)
                    } else {
                        -1L
                    }
                starCount =
                    if (metaJson.has("like_count")) {
                        metaJson.optLong("like_count", -1L)
                    } else {
                        -1L
                    }
            }
            userProfile = InsUserProfile().apply {
                userName = metaJson.optString("username").nonEmptyOrNull()
            }
            this.nodes = ArrayList(nodes)
        }
    }

    private fun parseJsonArray(raw: String): JSONArray? {
        return runCatching { JSONArray(raw) }.getOrNull()
    }

    private fun parseJsonObject(raw: String): JSONObject? {
        return runCatching { JSONObject(raw) }.getOrNull()
    }

    /**
     * Treats blank text and the literal text null as absent.
     */
    private fun String?.nonEmptyOrNull(): String? {
        return this?.takeIf { it.isNotBlank() && it != "null" }
    }

    private data class UrlCandidate(
        val url: String,
        val quality: Int,
        val isVideo: Boolean,
        val subname: String,
    ) {
        override fun toString(): String =
            "UrlPick(url=$url, quality=$quality, isVideo=$isVideo, subname=$subname)"
    }
}
