/*
 * Converts the map returned by the server parser into an FBParseResult holding exactly one media
 * set, tagged with parserType "server". A non-empty imageUrl wins and yields a photo set.
 * Otherwise a video set collects fixed sd, hd and audio entries plus any ratioUrls entries.
 */
package app.facebook.media

import com.synerix.android.ump.fb.data.FBParseResult
import com.synerix.android.ump.fb.data.MediaData
import com.synerix.android.ump.fb.data.MediaSet
import com.synerix.android.ump.fb.data.MediaType
import com.synerix.android.ump.fb.data.UserInfo
import org.json.JSONArray
import org.json.JSONObject

internal object ServerResultMapper {
    fun toParseResult(result: Map<*, *>): FBParseResult {
        val thumbnailUrl = result["thumbnailUrl"]?.toString()
        var mediaSet: MediaSet
        val imageUrl = result["imageUrl"]?.toString()
        val mediaDataList = ArrayList<MediaData>()
        // When imageUrl is present, sdUrl, hdUrl, audioUrl, ratioUrls and thumbnailUrl are all
        // ignored, and the image doubles as the thumbnail.
        if (!imageUrl.isNullOrEmpty()) {
            val data = MediaData(MediaType.PHOTO)
            data.downloadUrl = imageUrl
            mediaDataList.add(data)
            mediaSet = MediaSet(MediaType.PHOTO)
            mediaSet.id = ""
            mediaSet.thumbnailUrl = imageUrl
            mediaSet.dataList = mediaDataList
        } else {
            val sdUrl = result["sdUrl"]?.toString()
            val hdUrl = result["hdUrl"]?.toString()
            val audioUrl = result["audioUrl"]?.toString()

            // Fixed entries are added in the order sd (level 1), hd (level 2), audio (level 0);
            // missing or empty keys are skipped.
            if (!sdUrl.isNullOrEmpty()) {
                val data = MediaData(MediaType.VIDEO)
                data.downloadUrl = sdUrl
                data.qualityLabel = "360P"
                data.qualityLevel = 1
                mediaDataList.add(data)
            }

            if (!hdUrl.isNullOrEmpty()) {
                val data = MediaData(MediaType.VIDEO)
                data.downloadUrl = hdUrl
                data.qualityLabel = "720P"
                data.qualityLevel = 2
                mediaDataList.add(data)
            }

            if (!audioUrl.isNullOrEmpty()) {
                val data = MediaData(MediaType.AUDIO)
                data.downloadUrl = audioUrl
                data.qualityLabel = "Audio"
                data.qualityLevel = 0
                mediaDataList.add(data)
            }

            result["ratioUrls"]?.let {
                try {
                    // A list from the callable becomes a JSONArray directly; anything else is
                    // parsed as JSON text.
                    val ratioUrls = if (it is Collection<*>) JSONArray(it) else JSONArray(it.toString())
                    for (i in 0 until ratioUrls.length()) {
                        val urlItem = ratioUrls.get(i)
                        // An item that is not an object throws here. The catch below then drops it
                        // and every later item, but keeps the entries already added.
                        val videoUrlInfo = urlItem as JSONObject
                        val quality = videoUrlInfo.opt("quality")?.toString() ?: ""
                        val videoUrl = videoUrlInfo.opt("videoUrl")?.toString()
                        val data = MediaData(MediaType.VIDEO)
                        data.qualityLabel = quality
                        data.downloadUrl = videoUrl
                        // This is the index of the first p or P, not the quality itself. Example:
                        // "1080p" gives 4, substring "1080", qualityValue 1080. A bare "p" gives
                        // an empty prefix that fails toInt and falls back to 0. "HD" has no p, so
                        // qualityValue is left unset.
                        val qualityValue =
                            data.qualityLabel.indexOf(
                                "p",
                                startIndex = 0,
                                ignoreCase = true,
                            )
                        if (qualityValue != -1) {
                            data.qualityValue =
                                runCatching { data.qualityLabel.substring(0, qualityValue).toInt() }.getOrDefault(0)
                        }
                        mediaDataList.add(data)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // The video set is built even when no entry was added, giving an empty dataList.
            mediaSet = MediaSet(MediaType.VIDEO)
            mediaSet.id = ""
            mediaSet.thumbnailUrl = thumbnailUrl
            mediaSet.dataList = mediaDataList
        }

        val parseResult = FBParseResult()
        val userInfo = UserInfo(null, null, null)
        parseResult.userInfo = userInfo
        parseResult.mediaList = arrayListOf(mediaSet)
        parseResult.parserType = "server"
        parseResult.source = result["source"]?.toString()
        return parseResult
    }
}
