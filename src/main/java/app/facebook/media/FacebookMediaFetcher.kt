/*
 * Walks a Facebook media set one item at a time by posting a logged-out GraphQL form request for
 * one node and reading the reply line by line, adding one MediaSet per found item to a
 * caller-owned list. The photo and video fetchers follow the same path: put mediasetToken and
 * nodeId into the variables JSON, POST synchronously, split the body on CRLF, read the line
 * holding currMedia as the media node, and check the other lines for a pointer to the next node.
 * For a video node, addAudioDataIfExists may add an audio track taken from the DASH manifest.
 * While a next id exists and the list is below limitCount, each fetcher calls itself with that id,
 * so the list grows through recursion. hasNextMediaSet must pass before getNextMediaId is called
 * on a line.
 */
package app.facebook.media

import com.synerix.android.ump.base_js.exception.BaseParseException
import com.synerix.android.ump.fb.data.MediaData
import com.synerix.android.ump.fb.data.MediaSet
import com.synerix.android.ump.fb.data.MediaType
import net.lorralin.HttpClientProvider
import jsonpath.JsonDocument
import jsonpath.JsonPaths
import app.parselog.FacebookParser
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

/**
 * 通过 CometPhotoRootContentQuery 逐个获取媒体集中的媒体
 */
internal fun fetchPhotoMediaSets(
    mediasetToken: String,
    nodeId: String,
    isFirstCall: Boolean,
    limitCount: Int,
    mediaSets: ArrayList<MediaSet>,
) {
    // mediasetToken and nodeId are placed into the variables JSON by plain string interpolation,
    // so they must not contain characters that need JSON escaping.
    val requestBody = FormBody.Builder()
        .add("av", "0")
        .add("__aaid", "0")
        .add("__user", "0")
        .add("__a", "1")
        .add("__req", "n")
        .add("__hs", "20279.HYP:comet_loggedout_pkg.2.1...0")
        .add("dpr", "2")
        .add("__ccg", "MODERATE")
        .add("__rev", "1024610619")
        .add("__s", "iun69g:h2peew:so8lds")
        .add("__hsi", "7525357296531649393")
        .add("__comet_req", "15")
        .add("lsd", "AVqf_P7uclI")
        .add("jazoest", "2993")
        .add("__spin_r", "1024610619")
        .add("__spin_b", "trunk")
        .add("__spin_t", "1752133783")
        .add("__crn", "comet.fbweb.CometSinglePostDialogRoute")
        .add("fb_api_caller_class", "RelayModern")
        .add("fb_api_req_friendly_name", "CometPhotoRootContentQuery")
        .add(
            "variables",
            "{\"feedbackSource\":65,\"feedLocation\":\"COMET_MEDIA_VIEWER\",\"privacySelectorRenderLocation\":\"COMET_MEDIA_VIEWER\",\"renderLocation\":\"comet_media_viewer\",\"scale\":2,\"useDefaultActor\":false,\"isMediaset\":true,\"mediasetToken\":\"$mediasetToken\",\"nodeID\":\"$nodeId\",\"focusCommentID\":null,\"__relay_internal__pv__GHLShouldChangeSponsoredDataFieldNamerelayprovider\":false,\"__relay_internal__pv__CometUFIShareActionMigrationrelayprovider\":true,\"__relay_internal__pv__IsWorkUserrelayprovider\":false,\"__relay_internal__pv__CometUFIReactionsEnableShortNamerelayprovider\":false,\"__relay_internal__pv__CometImmersivePhotoCanUserDisable3DMotionrelayprovider\":false}"
        )
        .add("server_timestamps", "true")
        .add("doc_id", "30458748677074486")
        .build()
    // The x-fb-lsd header repeats the lsd form field, and the friendly-name header matches
    // fb_api_req_friendly_name, so each pair has to be changed together.
    val requestBuilder = Request.Builder()
        .url("https://www.facebook.com/api/graphql/")
        .header("accept", "*/*")
        .header("accept-language", "zh-CN,zh;q=0.9")
        .header("content-type", "application/x-www-form-urlencoded")
        .header("origin", "https://www.facebook.com")
        .header("priority", "u=1, i")
        .header(
            "referer",
            "https://www.facebook.com/story.php?story_fbid=10000000000000001&id=100000000000001&_rdr"
        )
        .header("sec-ch-prefers-color-scheme", "light")
        .header("sec-ch-ua", "\"Google Chrome\";v=\"137\", \"Chromium\";v=\"137\", \"Not/A)Brand\";v=\"24\"")
        .header(
            "sec-ch-ua-full-version-list",
            "\"Google Chrome\";v=\"137.0.7151.120\", \"Chromium\";v=\"137.0.7151.120\", \"Not/A)Brand\";v=\"24.0.0.0\""
        )
        .header("sec-ch-ua-mobile", "?1")
        .header("sec-ch-ua-model", "\"Nexus 5\"")
        .header("sec-ch-ua-platform", "\"Android\"")
        .header("sec-ch-ua-platform-version", "\"6.0\"")
        .header("sec-fetch-dest", "empty")
        .header("sec-fetch-mode", "cors")
        .header("sec-fetch-site", "same-origin")
        .header(
            "user-agent",
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/137.0.0.0 Mobile Safari/537.36"
        )
        .header("x-asbd-id", "359341")
        .header("x-fb-friendly-name", "CometPhotoRootContentQuery")
        .header("x-fb-lsd", "AVqf_P7uclI")
    requestBuilder.post(requestBody)
    // execute() runs on the calling thread, so a network failure is thrown straight to the caller
    // and nothing is added for this node.
    val httpClient = HttpClientProvider
        .provide().newCall(requestBuilder.build())
    // The recursive call runs inside this use block, so each level's response stays open until its
    // nested calls return, though its body has already been read into a string.
    httpClient.execute().use { response ->
        var nextNodeId: String? = null
        // A missing body becomes an empty string, which splits into one empty line that yields no
        // item and no next id, ending the walk.
        val responseString = response.body?.string() ?: ""
        val start = System.currentTimeMillis()
        // do-media-parse
        for (node in responseString.split("\r\n")) {
            val post = JsonPaths.evaluate(node, "..currMedia[0]")
            // A line counts as the media node only if it mentions currMedia and the path finds a
            // value there; every other line is checked for a next-item pointer instead.
            if (node.contains("currMedia") && post != null) {
                // ===== media_node
                val post =
                    JSONObject(node.trimStart().trimEnd()).optJSONObject("data")?.optJSONObject("currMedia")
                // The first __typename matched anywhere in the line sets the type: only the exact
                // string Video gives VIDEO, and anything else, null included, gives PHOTO.
                val typeName = JsonDocument.parse(node).let { JsonPaths.compile("..__typename[0]").read(it) }
                val type = if (typeName == "Video") MediaType.VIDEO else MediaType.PHOTO
                // Both types start at 360P, 360 and 1; only a video with a non-empty HD URL is
                // raised to 720P, 720 and 2 below.
                var quality = if (type == MediaType.PHOTO) {
                    "360P"
                } else {
                    "360P"
                }
                var length = if (type == MediaType.PHOTO) {
                    360
                } else {
                    360
                }
                var resolution = if (type == MediaType.PHOTO) {
                    1
                } else {
                    1
                }
                // Photos keep a duration of 0.
                var duration = 0L
                var mediaUrl: String? = null
                if (type == MediaType.PHOTO) {
                    // The fallback to image runs only when viewer_image is missing, because
                    // optString returns an empty string, not null, for a missing uri.
                    mediaUrl = post?.optJSONObject("viewer_image")?.optString("uri")
                    // 完整清晰度图片为空，则降低清晰度
                    if (mediaUrl == null) {
                        post?.optJSONObject("image")?.apply {
                            mediaUrl = optString("uri")
                        }
                    }
                } else {
                    // Any result that is not a String, such as a missing path, leaves mediaUrl
                    // null.
                    val result = JsonDocument.parse(node)
                        .let { JsonPaths.compile("..browser_native_hd_url[0]").read(it) }
                    mediaUrl = if (result is String) result else null
                    if (!mediaUrl.isNullOrEmpty()) {
                        quality = "720P"
                        length = 720
                        resolution = 2
                    }
                    // The duration is kept only when the path gives a Long; any other result
                    // leaves 0.
                    val result2 = JsonDocument.parse(node)
                        .let { JsonPaths.compile("..playable_duration_in_ms[0]").read(it) }
                    duration = if (result2 is Long) result2 else 0L
                    // The SD URL is tried only when the HD lookup gave null, so an SD video keeps
                    // the 360P defaults.
                    if (mediaUrl == null) {
                        val result = JsonDocument.parse(node)
                            .let { JsonPaths.compile("..browser_native_sd_url[0]").read(it) }
                        mediaUrl = if (result is String) result else null
                    }
                }
                // A photo uses its own media URL as the preview, while a video takes the first
                // preferred_thumbnail image uri.
                val previewUrl: String? = if (type == MediaType.PHOTO) {
                    mediaUrl
                } else {
                    val result = JsonDocument.parse(node)
                        .let { JsonPaths.compile("$..preferred_thumbnail..image..uri[0]").read(it) }
                    if (result is String) result else null
                }
                // Here a media node without a usable URL stops the whole walk with code 8816. The
                // video fetcher skips such a node instead.
                if (mediaUrl.isNullOrEmpty()) {
                    throw BaseParseException(
                        8816,
                        "fetch next download url error"
                    )
                } else {
                    // An item found on a call with isFirstCall false is not added, and recursive
                    // calls always pass true, so only the first call can skip its item.
                    if (!isFirstCall || mediaUrl!!.isEmpty()) {
                    } else {
                        // The set is keyed by the nodeId this call was made with, not by an id
                        // read from the reply.
                        val set =
                            MediaSet(type, nodeId, previewUrl, listOf(
                                MediaData(
                                    type, resolution,
                                    quality, length,
                                    downloadUrl = mediaUrl!!, duration = duration
                                )
                            ))
                        // The list holds the main entry first, then the audio entry when the
                        // manifest has one.
                        val children = mutableListOf<MediaData>().apply {
                            addAll(set.dataList ?: mutableListOf())
                            addAudioDataIfExists(type, node)?.let { add(it) }
                        }
                        mediaSets.add(set.copy(dataList = children))
                    }
                }
            } else {
                // When several lines carry a next pointer, the last one read wins.
                if (hasNextMediaSet(node)) {
                    nextNodeId = getNextMediaId(node)
                }
            }
        }
        // limitCount is compared with the whole list, including entries the caller added before.
        // Example: with an empty list and limit 3, three calls each add one item, and the third
        // stops because size 3 is not below 3.
        if (!nextNodeId.isNullOrEmpty() && mediaSets.size < limitCount) {
            fetchPhotoMediaSets(mediasetToken, nextNodeId, true, limitCount, mediaSets)
        }
    }
}

/**
 * 提取音频
 * @param mediaType [MediaType]
 * @param mediaNode 媒体节点
 *
 */
internal fun addAudioDataIfExists(
    mediaType: MediaType,
    mediaNode: String
): MediaData? {
    // Only videos are searched; photos and any other type return null without parsing.
    if (mediaType == MediaType.VIDEO) {
        val regex =
            JsonDocument.parse(mediaNode).let { JsonPaths.compile("..dash_manifest_xml_string[0]").read(it) }
        if (regex is String) {
            // The first representation of type AUDIO in the first dash_manifest_xml_string is
            // returned, or null if there is none.
            return FacebookParser.parseDashRepresentations("", regex).firstOrNull {
                it.type == MediaType.AUDIO
            }
        } else {
            return null
        }
    } else return null
}

/**
 * 通过 CometVideoRootMediaViewerQuery 逐个获取媒体集中的媒体
 */
internal fun fetchVideoMediaSets(
    mediasetToken: String,
    nodeId: String,
    isFirstCall: Boolean,
    limitCount: Int,
    mediaSets: ArrayList<MediaSet>
) {
    // Built the same way as the photo request, with the ids joined into the variables JSON by
    // concatenation and therefore also unescaped.
    val requestBody = FormBody.Builder()
        .add("av", "0")
        .add("__aaid", "0")
        .add("__user", "0")
        .add("__a", "1")
        .add("__req", "1f")
        .add("__hs", "20283.HYP:comet_loggedout_pkg.2.1...0")
        .add("dpr", "2")
        .add("__ccg", "MODERATE")
        .add("__rev", "1024710243")
        .add("__s", "rhan1k:3c22tb:knnc1z")
        .add("__hsi", "7526841891774176142")
        .add("__comet_req", "15")
        .add("lsd", "AVrQRLfsFB0")
        .add("jazoest", "2905")
        .add("__spin_r", "1024710243")
        .add("__spin_b", "trunk")
        .add("__spin_t", "1752479442")
        .add("__crn", "comet.fbweb.CometVideoRoute")
        .add("qpl_active_flow_ids", "431626709")
        .add("fb_api_caller_class", "RelayModern")
        .add("fb_api_req_friendly_name", "CometVideoRootMediaViewerQuery")
        .add(
            "variables",
            "{\"isMediaset\":true,\"renderLocation\":\"permalink\",\"nodeID\":\"" +
                    nodeId +
                    "\",\"mediasetToken\":\"" +
                    mediasetToken +
                    "\",\"scale\":2,\"feedLocation\":\"COMET_MEDIA_VIEWER\",\"feedbackSource\":65,\"focusCommentID\":null,\"glbFileURIHackToRenderAs3D_DO_NOT_USE\":null,\"privacySelectorRenderLocation\":\"COMET_STREAM\",\"useDefaultActor\":false,\"__relay_internal__pv__GHLShouldChangeSponsoredDataFieldNamerelayprovider\":false,\"__relay_internal__pv__CometUFIShareActionMigrationrelayprovider\":true,\"__relay_internal__pv__IsWorkUserrelayprovider\":false,\"__relay_internal__pv__CometUFIReactionsEnableShortNamerelayprovider\":false,\"__relay_internal__pv__CometImmersivePhotoCanUserDisable3DMotionrelayprovider\":false}"
        )
        .add("server_timestamps", "true")
        .add("doc_id", "24802332609355048")
        .build()
    // Unlike the photo request, this one also sends a fixed cookie header.
    val requestBuilder = Request.Builder()
        .url("https://www.facebook.com/api/graphql/")
        .header("accept", "*/*")
        .header("accept-language", "zh-CN,zh;q=0.9")
        .header("content-type", "application/x-www-form-urlencoded")
        .header("origin", "https://www.facebook.com")
        .header("priority", "u=1, i")
        .header(
            "referer",
            "https://www.facebook.com/100000000000002/videos/pcb.10000000000000003/10000000000000004"
        )
        .header("sec-ch-prefers-color-scheme", "light")
        .header("sec-ch-ua", "\"Google Chrome\";v=\"137\", \"Chromium\";v=\"137\", \"Not/A)Brand\";v=\"24\"")
        .header(
            "sec-ch-ua-full-version-list",
            "\"Google Chrome\";v=\"137.0.7151.120\", \"Chromium\";v=\"137.0.7151.120\", \"Not/A)Brand\";v=\"24.0.0.0\""
        )
        .header("sec-ch-ua-mobile", "?1")
        .header("sec-ch-ua-model", "\"Nexus 5\"")
        .header("sec-ch-ua-platform", "\"Android\"")
        .header("sec-ch-ua-platform-version", "\"6.0\"")
        .header("sec-fetch-dest", "empty")
        .header("sec-fetch-mode", "cors")
        .header("sec-fetch-site", "same-origin")
        .header(
            "user-agent",
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/137.0.0.0 Mobile Safari/537.36"
        )
        .header("x-asbd-id", "359341")
        .header("x-fb-friendly-name", "CometVideoRootMediaViewerQuery")
        .header("x-fb-lsd", "AVrQRLfsFB0")
        .addHeader(
            "cookie",
            "datr=DATR_PLACEHOLDER; sb=SB_PLACEHOLDER; locale=zh_CN; vpd=v1%3B651x493x2; ps_l=1; ps_n=1; m_pixel_ratio=2; fr=FR_PLACEHOLDER; wd=1249x267"
        )
        .post(requestBody)
    val httpClient = HttpClientProvider
        .provide().newCall(requestBuilder.build())
    // The response lifetime and the recursion work as in the photo fetcher: nested calls run
    // before this response is closed.
    httpClient.execute().use { response ->
        var nextNodeId: String? = null
        val responseString = response.body?.string() ?: ""
        val start = System.currentTimeMillis()
        // do-media-parse
        for (node in responseString.split("\r\n")) {
            // The media node is found with the same currMedia test as in the photo fetcher.
            val post = JsonPaths.evaluate(node, "..currMedia[0]")
            if (node.contains("currMedia") && post != null) {
                // ===== media_node
                val postNodes = JSONObject(node.trimStart().trimEnd()).optJSONObject("data")
                val post1 = postNodes?.optJSONObject("mediaset")?.optJSONObject("currMedia")
                val post =
                    post1?.optJSONArray("edges")?.getJSONObject(0)
                val postNode = post?.optJSONObject("node")
                // A missing __typename gives an empty string, which is treated as PHOTO.
                val typeName = postNode?.optString("__typename")
                val type = if (typeName == "Video") MediaType.VIDEO else MediaType.PHOTO
                var quality = if (type == MediaType.PHOTO) {
                    "360P"
                } else {
                    "360P"
                }
                var length = if (type == MediaType.PHOTO) {
                    360
                } else {
                    360
                }
                var resolution = if (type == MediaType.PHOTO) {
                    1
                } else {
                    1
                }
                var duration = 0L
                var mediaUrl: String? = null
                if (type == MediaType.PHOTO) {
                    // Photos read only node.image.uri, with no viewer_image step.
                    mediaUrl = postNode?.optJSONObject("image")?.optString("uri")
                } else {
                    val result = JsonDocument.parse(node)
                        .let { JsonPaths.compile("..browser_native_hd_url[0]").read(it) }
                    mediaUrl = if (result is String) result else null
                    if (!mediaUrl.isNullOrEmpty()) {
                        quality = "720P"
                        length = 720
                        resolution = 2
                    }
                    if (mediaUrl == null) {
                        val result = JsonDocument.parse(node)
                            .let { JsonPaths.compile("..browser_native_sd_url[0]").read(it) }
                        mediaUrl = if (result is String) result else null
                    }
                }
                // The duration is read from the node for both types, and optLong gives 0 when it
                // is absent.
                duration = postNode?.optLong("playable_duration_in_ms") ?: 0
                val previewUrl: String? = if (type == MediaType.PHOTO) {
                    mediaUrl
                } else {
                    val result = JsonDocument.parse(node)
                        .let { JsonPaths.compile("$..preferred_thumbnail..image..uri[0]").read(it) }
                    if (result is String) result else null
                }
                // A node with a null or empty URL is skipped silently rather than thrown, so the
                // walk still follows any next pointer.
                if (!isFirstCall || mediaUrl.isNullOrEmpty()) {
                } else {
                    val set =
                        MediaSet(
                            type, nodeId, previewUrl, listOf(
                                MediaData(
                                    type, resolution,
                                    quality, length,
                                    downloadUrl = mediaUrl!!, duration = duration
                                )
                            )
                        )
                    val children = mutableListOf<MediaData>().apply {
                        addAll(set.dataList ?: mutableListOf())
                        addAudioDataIfExists(type, node)?.let { add(it) }
                    }
                    mediaSets.add(set.copy(dataList = children))
                }
            } else {
                if (hasNextMediaSet(node)) {
                    nextNodeId = getNextMediaId(node)
                }
            }
        }
        // 是否含下一个
        if (!nextNodeId.isNullOrEmpty() && mediaSets.size < limitCount) {
            // The recursion depth grows by one for each followed item, up to the number of items
            // needed to reach limitCount.
            fetchVideoMediaSets(mediasetToken, nextNodeId, true, limitCount, mediaSets)
        }
    }
}


internal fun getNextMediaId(node: String): String? {
    // The line is trimmed and parsed as a JSON object, and the id is read only from the top-level
    // data.nextMediaAfterNodeId. A missing id gives an empty string, which stops the recursion in
    // the callers.
    return JSONObject(node.trimStart().trimEnd())
        .optJSONObject("data")
        ?.optJSONObject("nextMediaAfterNodeId")?.optString("id")
}

internal fun hasNextMediaSet(node: String): Boolean {
    // The checks short-circuit: the substring test avoids parsing unrelated lines. Example: a line
    // that has nextMediaAfterNodeId but whose first __isMediaSet is not MediaContainerMediaSet
    // returns false.
    return node.contains("nextMediaAfterNodeId") && JsonDocument.parse(
        node
    ).let { JsonPaths.compile("..nextMediaAfterNodeId[0]").read(it) } != null &&
            (JsonDocument.parse(node)
                .let { JsonPaths.compile("..__isMediaSet[0]").read(it) } as? String) == "MediaContainerMediaSet"
}
