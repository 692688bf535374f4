/*
 * Turns the JSON of an Instagram post page into an InsPostData holding basic info, the owner's
 * profile and one node per downloadable media item. parsePostData first tries items[0] under
 * xdt_api__v1__media__shortcode__web_info and builds its nodes with parseImageOrVideoNode. When
 * that object is absent, it falls back to xdt_shortcode_media, where parseBasicInfo,
 * parseUserProfile and buildMediaNode fill the result. For a lone video in that second shape,
 * parseDashQualities reads the DASH manifest to choose video streams plus an audio stream, and
 * these may replace the single node. The object keeps no state between calls.
 */
package app.ins.parse

import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostDashInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import org.jsoup.Jsoup
import logging.AppLogger

object InsPostParser {
    /**
     * Returns the first run of digits, or 0 when there is none or it does not fit an Int. For
     * example "1080p" gives 1080, "hd" gives 0, and "v2_720" gives 2 because only the first run
     * counts.
     */
    fun extractFirstNumber(quality: String): Int =
        "(\\d+)".toRegex().find(quality)?.value?.toIntOrNull() ?: 0

    /**
     * Returns the chosen video streams followed by one audio stream, or an empty list when no
     * audio exists or nothing ends up marked FHD. Non-numeric width or height makes toInt throw;
     * parsePostData catches this with runCatching.
     */
    private fun parseDashQualities(logTag: String?, dashInfoJson: JSONObject?): List<InsPostDashInfo> {
        val dashManifest = dashInfoJson?.optString("video_dash_manifest")
        // A missing dash_info or a zero or absent number_of_qualities returns the empty list
        // before any parsing happens.
        val numberOfQualities = dashInfoJson?.optInt("number_of_qualities") ?: 0
        val dashInfos = mutableListOf<InsPostDashInfo>()

        if (numberOfQualities == 0) {
            return dashInfos
        }
        dashManifest?.let {
            val dashDocument = Jsoup.parse(it)
            val adaptationList = dashDocument.getElementsByTag("AdaptationSet")
            AppLogger.a {
                "$logTag: Found " + adaptationList.size + " adaptations"
            }
            adaptationList.forEach {
                AppLogger.a {
                    "$logTag: Parsing adaptation: $it"
                }
                val representationList = it.select("Representation")
                AppLogger.a {
                    "$logTag: Found " + representationList.size + " representations"
                }
                // Naming the lambda parameter keeps it referring to the AdaptationSet, which is
                // read for contentType below.
                representationList.forEach { representation ->
                    val qualityLabel = representation.attr("FBQualityLabel")
                    val quality = representation.attr("FBQualityClass")
                    val videoMimeType = representation.attr("mimeType")

                    var videoWidth = 0
                    var videoHeight = 0
                    // Only video representations carry a size. Audio keeps 0x0, so its area is 0
                    // and it never counts as HD.
                    if (videoMimeType.contains("video")) {
                        videoWidth = representation.attr("width").toInt()
                        videoHeight = representation.attr("height").toInt()
                        AppLogger.a {
                            "$logTag: Found video mime type: $videoMimeType"
                        }
                    }

                    val dashUrl = AppUtils.stripHtml(
                        representation.select("BaseURL").text()
                    )
                    val fileSize = representation.attr("FBContentLength").toLongOrNull() ?: 0

                    AppLogger.a {
                        "$logTag: Found quality: quality => $qualityLabel, width => $videoWidth, " +
                                "height => $videoHeight"
                    }

                    // The FBQualityLabel attribute goes into quality and FBQualityClass into
                    // qualityLabel; extractFirstNumber later reads quality.
                    InsPostDashInfo().apply {
                        this.baseUrl = dashUrl
                        this.quality = qualityLabel
                        this.qualityLabel = quality
                        this.contentType = it.attr("contentType")
                        this.fileSize = fileSize
                        this.width = videoWidth
                        this.height = videoHeight
                    }.let { dashInfo ->
                        dashInfos.add(dashInfo)
                    }
                }
            }
        }

        val allVideoDashes = dashInfos.filter { it.isVideo }
        // Both filters use the same area threshold, so every video dash lands in exactly one list.
        // For example 1920x1080 gives 2073600, which is HD, while 640x360 gives 230400, which is
        // SD.
        val hdDashes = allVideoDashes.filter { it.height * it.width >= 901700 }
        val sdDashes = allVideoDashes.filter { it.height * it.width < 901700 }

        var chosenDashes = mutableListOf<InsPostDashInfo>()

        if (hdDashes.isNotEmpty()) {
            // distinctBy keeps the first dash of each area after sorting, so streams with the same
            // resolution collapse to one before the last two are taken.
            val sortedHdDashes = (
                hdDashes.sortedWith(AreaComparator())
                    .distinctBy { it.width * it.height }
            ).takeLast(2)
            if (sortedHdDashes.size == 2 || sortedHdDashes.any { it.isFHD}) {
                if (sortedHdDashes.size == 2) {
                    // Reversing puts the dash that sorted last at index 0, and only that copy is
                    // relabelled "fhd". The other dash keeps its parsed label.
                    chosenDashes.addAll(sortedHdDashes.reversed().mapIndexed { index, insPostDashInfo ->
                        if (index == 0) {
                            insPostDashInfo.copy(qualityLabel = "fhd")
                        } else {
                            insPostDashInfo
                        }
                    })
                } else {
                    // With a single HD dash, it is kept only when it is already FHD, and the kept
                    // copy is relabelled "fhd".
                    sortedHdDashes.first().apply {
                        chosenDashes.add(copy(qualityLabel = "fhd"))
                    }
                }
            }
        }
        // Computed before the fallback so the else branch can add the largest-area SD dash when
        // the area pass succeeded.
        val largestSdDash = sdDashes.maxByOrNull { it.height * it.width }

        // The area pass failed when it yielded neither two dashes nor an FHD one. In that case the
        // choice restarts from the number in each quality string, e.g. "720p" gives 720, which is
        // at least 710, and "480p" goes to the lower group.
        if (chosenDashes.size != 2 && chosenDashes.none { it.isFHD}) {
            chosenDashes = mutableListOf()
            val qualityNumberGe710Dashes = allVideoDashes.filter {
                extractFirstNumber(it.quality) >= 710
            }
            val qualityNumberLt710Dashes = allVideoDashes.filter {
                extractFirstNumber(it.quality) < 710
            }

            if (qualityNumberGe710Dashes.isNotEmpty()) {
                // This pass takes the first two after QualityComparator sorting, while the area
                // pass takes the last two.
                val sortedQualityNumberGe710Dashes = qualityNumberGe710Dashes.sortedWith(
                        QualityComparator()
                    ).take(2)
                val doChoose = sortedQualityNumberGe710Dashes.size == 2
                        || sortedQualityNumberGe710Dashes.any { it.isFHD}
                if (doChoose) {
                    if (sortedQualityNumberGe710Dashes.size == 2) {
                        chosenDashes.addAll(sortedQualityNumberGe710Dashes.reversed().mapIndexed { index, insPostDashInfo ->
                            if (index == 0) {
                                insPostDashInfo.copy(qualityLabel = "fhd")
                            } else {
                                insPostDashInfo
                            }
                        })
                    } else {
                        sortedQualityNumberGe710Dashes.first().apply {
                            chosenDashes.add(copy(qualityLabel = "fhd"))
                        }
                    }
                }
            }

            // The highest-numbered lower dash is added as "sd" only when this pass also chose
            // something; otherwise the list stays empty and the method returns empty below.
            qualityNumberLt710Dashes.maxByOrNull {
                extractFirstNumber(it.quality)
            }?.let {
                if (chosenDashes.size == 2 || chosenDashes.any { dash -> dash.isFHD}) {
                    chosenDashes.add(it.copy(qualityLabel = "sd"))
                }
            }
        } else {
            largestSdDash?.let {
                chosenDashes.add(it.copy(qualityLabel = "sd"))
            }
        }

        val hasAudioInfo = dashInfos.any {
            it.contentType == "audio"
        }
        return if (hasAudioInfo && chosenDashes.any { it.isFHD}) {
            chosenDashes.apply {
                // first cannot throw here, because hasAudioInfo already proved an audio entry
                // exists. The audio dash is always appended last.
                val audioInfo = dashInfos.first {
                    it.contentType == "audio"
                }
                add(audioInfo)
            }
        } else {
            emptyList()
        }
    }

    /**
     * Returns null when neither JSON shape yields any node, or when singleVideo is set and no
     * video URL can be found. Content that is not valid JSON throws from the JSONObject
     * constructor.
     */
    fun parsePostData(logTag: String?, content: String, singleVideo: Boolean): InsPostData? {
        val data = JSONObject(content)
        val xdtShortcodeMedia = data.optJSONObject("data")
        val itemsXdtMediaObj = xdtShortcodeMedia
            ?.optJSONObject("xdt_api__v1__media__shortcode__web_info")
            ?.optJSONArray("items")
            ?.optJSONObject(0)
        if (itemsXdtMediaObj != null) {
            val nodes = mutableListOf<InsPostDataNode>()
            val carouselMediaList = itemsXdtMediaObj.optJSONArray("carousel_media")
            // For a carousel, each child becomes its own node and children without usable URLs are
            // skipped. Otherwise the item itself is the only candidate.
            if (carouselMediaList != null && carouselMediaList.length() > 0) {
                for (i in 0 until carouselMediaList.length()) {
                    parseImageOrVideoNode(carouselMediaList.optJSONObject(i))?.let(nodes::add)
                }
            } else {
                parseImageOrVideoNode(itemsXdtMediaObj)?.let(nodes::add)
            }
            if (nodes.isEmpty()) {
                AppLogger.a {
                    "$logTag: No informative nodes found"
                }
                return null
            } else {
                val postData = InsPostData()

                postData.parseClient = InsPostParser::class.java.simpleName

                // Preference order is the first image_versions2 candidate, then display_url, then
                // display_uri passed through stripHtml. optString gives "" for a missing key,
                // which is why emptiness is tested instead of null.
                val displayUrl = itemsXdtMediaObj
                    .optJSONObject("image_versions2")
                    ?.optJSONArray("candidates")
                    ?.optJSONObject(0)
                    ?.optString("url")?.takeIf {
                        it.isNotEmpty()
                    } ?: itemsXdtMediaObj.optString("display_url").takeIf {
                        it.isNotEmpty()
                    } ?: itemsXdtMediaObj.optString("display_uri")?.let(AppUtils::stripHtml)

                val basicInfo = InsPostBasicInfo()
                // id is preferred and pk is the fallback. Counts use -1 to mean the field was
                // absent, while taken_at falls back to 0.
                basicInfo.id = itemsXdtMediaObj.optString("id").takeIf {
                    it.isNotEmpty()
                } ?: itemsXdtMediaObj.optString("pk")
                basicInfo.displayUrl = displayUrl
                basicInfo.takenAtTimestampInSeconds = itemsXdtMediaObj.optLong("taken_at", 0)
                basicInfo.caption = itemsXdtMediaObj
                    .optJSONObject("caption")
                    ?.optString("text")
                basicInfo.commentCount = itemsXdtMediaObj.optLong("comment_count", -1)
                basicInfo.starCount = itemsXdtMediaObj.optLong("like_count", -1)
                postData.basicInfo = basicInfo

                // The profile comes from user, or from owner when user is absent. Here ownerId
                // prefers pk over id, whereas parseUserProfile picks just one key.
                postData.userProfile = (itemsXdtMediaObj.optJSONObject("user")
                    ?: itemsXdtMediaObj.optJSONObject("owner")).let {
                    InsUserProfile().apply {
                        profilePicUrl = it?.optString("profile_pic_url")?.let(AppUtils::stripHtml)
                        userName = it?.optString("username") ?: ""
                        fullName = it?.optString("full_name") ?: ""
                        ownerId = it?.optString("pk")?.takeIf {
                            it.isNotEmpty()
                        } ?: it?.optString("id") ?: ""
                        isPrivate = it?.optBoolean("is_private") ?: false
                    }
                }

                postData.nodes = ArrayList(nodes)

                return postData
            }
        }

        val shortcodeMedia = xdtShortcodeMedia?.optJSONObject("xdt_shortcode_media")
        var videoUrl: String?
        if (shortcodeMedia != null) {
            val owner = shortcodeMedia.optJSONObject("owner")
            val children = shortcodeMedia.optJSONObject("edge_sidecar_to_children")
            val edges = children?.optJSONArray("edges")
            val postData = InsPostData().apply {
                parseClient = InsPostParser::class.java.simpleName

                basicInfo = parseBasicInfo(shortcodeMedia)
                // Passing false makes parseUserProfile read the owner's id key, not pk.
                userProfile = parseUserProfile(owner, false)
            }
            val nodes = mutableListOf<InsPostDataNode>()
            if (edges == null) {
                AppLogger.a {
                    "$logTag: Parsing media node"
                }
                // When has_audio is absent, the media is treated as having audio.
                val hasAudio = shortcodeMedia.optBoolean("has_audio", true)

                videoUrl = AppUtils.stripHtml(shortcodeMedia.optString("video_url"))
                AppLogger.a { "$logTag: primary video url $videoUrl" }
                val dashInfos = runCatching {
                    parseDashQualities(
                        logTag = logTag,
                        dashInfoJson = shortcodeMedia.optJSONObject("dash_info")
                    )
                }.getOrNull() ?: emptyList()
                AppLogger.a {
                    "$logTag: Parsed dash qualities: $dashInfos"
                }

                var dashUrls: Pair<String?, String?>? = null
                var useDashVideo = false
                // Only when the primary URL is judged unreachable are the manifest's BaseURL
                // entries used. If fewer than two exist, dashUrls stays null, videoUrl becomes
                // null and useDashVideo stays false.
                if (!InstagramLinkParser.isReachable(videoUrl)) {
                    dashUrls = shortcodeMedia.optJSONObject("dash_info")
                        ?.optString("video_dash_manifest")
                        ?.let {
                            AppLogger.a {
                                "$logTag: Dash manifest: $it"
                            }
                            val dashDocument = Jsoup.parse(it)
                            val basUrlList = dashDocument.getElementsByTag("BaseURL")

                            AppLogger.a {
                                "$logTag: Current available baseUrl count: ${basUrlList.size}"
                            }

                            val baseUrlCachedList = basUrlList
                                .indices.map {
                                    basUrlList[it].text().let(AppUtils::stripHtml)
                                }

                            baseUrlCachedList.indices.forEach {
                                AppLogger.a {
                                    "$logTag: baseUrl[$it]: ${baseUrlCachedList[it]}"
                                }
                            }

                            if (baseUrlCachedList.size < 2) return@let null

                            // The second last url is used as video, the last one is attached as audio
                            val secondLast = baseUrlCachedList[baseUrlCachedList.size - 2]

                            val last = baseUrlCachedList[baseUrlCachedList.size - 1]

                            Pair(secondLast, last)
                        }
                    videoUrl = dashUrls?.first
                    useDashVideo = !videoUrl.isNullOrEmpty()
                }

                // When singleVideo is false, a null videoUrl is still allowed; buildMediaNode then
                // falls back to the object's own video_url.
                if (singleVideo && videoUrl.isNullOrEmpty()) {
                    return null
                }

                val qualityUrl = videoUrl
                val mediaNode = buildMediaNode(
                    obj = shortcodeMedia,
                    _mediaUrl = qualityUrl,
                    silent = when {
                        // Missing audio takes priority, so a dash-sourced video without audio is
                        // still marked 1 and gets no attached audio URL.
                        !hasAudio -> {
                            // Media has no audio
                            1
                        }

                        useDashVideo -> {
                            // Video taken from the dash manifest, audio attached separately
                            2
                        }

                        else -> {
                            0
                        }
                    },
                    attachedAudioUrl = dashUrls?.second
                )

                val audioInfo = dashInfos.find {
                    it.isAudio
                }
                // With an FHD quality, every video-only dash stream gets the audio stream attached
                if (dashInfos.size >= 2 && audioInfo != null && dashInfos.any {
                        it.isFHD
                    }) {
                    dashInfos.filter {
                        it.isVideo
                    }.forEach {
                        nodes.add(
                            InsPostDataNode().apply {
                                isVideo = true
                                mediaUrl = it.baseUrl
                                // Display and thumbnail fall back to the post's display URL when
                                // the primary node lacks them.
                                displayUrl = mediaNode.displayUrl ?: postData.basicInfo?.displayUrl
                                thumbnailUrl = mediaNode.thumbnailUrl ?: postData.basicInfo?.displayUrl

                                // The quality label is appended so each quality has its own item
                                // id, e.g. "123-fhd" and "123-sd".
                                itemId = mediaNode.itemId + "-" + it.qualityLabel

                                silent = 0
                                duration = mediaNode.duration
                                quality = it.quality
                                qualityLabel = it.qualityLabel
                                attachAudioUrl = audioInfo.baseUrl ?: ""
                                fileSize = it.fileSize

                                // Each quality node is handed the primary node built from the
                                // post's own URLs.
                                setBackupDownload(mediaNode)
                            }
                        )
                    }
                } else {
                    nodes.add(mediaNode)
                }
            } else {
                AppLogger.a {
                    "$logTag: Parsing $edges nodes"
                }
                // Carousel children from the sidecar edges are built with the defaults, so each
                // uses its own video_url with silent 0 and no attached audio.
                for (i in 0 until edges.length()) {
                    val edge = edges.optJSONObject(i).optJSONObject("node")
                    buildMediaNode(edge).also {
                        nodes.add(it)
                    }
                }
            }
            // A post whose nodes list ends up empty falls through and returns null.
            if (nodes.isNotEmpty()) {
                postData.nodes = ArrayList(nodes)
                return postData
            }
        }
        return null
    }

    /**
     * Build a InsPostDataNode from a JSONObject
     *
     * @param attachedAudioUrl The audio to be attached, used only when [silent] is 2
     */
    /**
     * buildMediaNode with the arguments whose bit is set in mask left at their defaults: 2 the
     * media URL, 4 silent, 8 the attached audio.
     */
    fun buildMediaNodeDefault(obj: JSONObject?, mediaUrl: String?, mask: Int): InsPostDataNode =
        buildMediaNode(
            obj,
            if (mask and 2 != 0) "" else mediaUrl,
            if (mask and 4 != 0) 0 else null,
            null,
        )

    /**
     * An empty or null _mediaUrl falls back to the stripped video_url. A missing video_duration
     * gives NaN from optDouble, which toLong turns into 0.
     */
    private fun buildMediaNode(
        obj: JSONObject?, _mediaUrl: String? = "", silent: Int? = 0, attachedAudioUrl: String? = null
    ) = InsPostDataNode().apply {
        isVideo = obj?.optBoolean("is_video") ?: false
        mediaUrl = _mediaUrl.takeIf {
            !it.isNullOrEmpty()
        } ?: AppUtils.stripHtml(obj?.optString("video_url"))
        displayUrl = AppUtils.stripHtml(obj?.optString("display_url"))
        itemId = obj?.optString("id")
        this.silent = silent
        duration = obj?.optDouble("video_duration")?.toLong() ?: 0
        // The attached audio is kept only for silent value 2; any other value clears it, even when
        // a URL was passed.
        attachAudioUrl = if (silent == 2) {
            attachedAudioUrl
        } else {
            null
        }
    }

    /**
     * Parse basic post info from json object.
     */
    fun parseBasicInfo(data: JSONObject) =
        InsPostBasicInfo().apply {
            // Missing keys give "" from optString and 0 for the timestamp. The caption is the text
            // of the first caption edge, or null when that path is absent.
            displayUrl = AppUtils.stripHtml(data.optString("display_url"))
            takenAtTimestampInSeconds = data.optLong("taken_at_timestamp", 0)
            caption =
                data.optJSONObject("edge_media_to_caption")
                    ?.optJSONArray("edges")
                    ?.optJSONObject(0)
                    ?.optJSONObject("node")
                    ?.optString("text")
            // -1 marks a missing count object. If the object exists but has no count, optLong
            // gives 0.
            commentCount =
                data.optJSONObject("edge_media_to_comment")?.optLong("count") ?: -1L
            // edge_liked_by is preferred, and edge_media_preview_like is used only when that
            // object is absent.
            starCount =
                data.optJSONObject("edge_liked_by")?.optLong("count")
                    ?: data.optJSONObject("edge_media_preview_like")?.optLong("count") ?: -1L
        }

    fun parseUserProfile(
        owner: JSONObject?, isOwnerFromMediaShortCode: Boolean
    ) = InsUserProfile().apply {
        profilePicUrl = owner?.optString("profile_pic_url")?.let(AppUtils::stripHtml)
        userName = owner?.optString("username") ?: ""
        fullName = owner?.optString("full_name") ?: ""
        // The flag picks a single key: pk when true, id when false, with no fallback between them.
        // A null owner gives an empty id.
        ownerId =
            owner?.optString(
                if (isOwnerFromMediaShortCode) {
                    "pk"
                } else {
                    "id"
                }
            ) ?: ""
        isPrivate = owner?.optBoolean("is_private") ?: false
    }

    /**
     * Returns null for a null object, or when neither a media URL nor a display URL could be
     * found.
     */
    private fun parseImageOrVideoNode(obj: JSONObject?): InsPostDataNode? {
        if (obj == null) {
            return null
        }

        // The first video_versions URL is preferred, then video_url passed through stripHtml.
        val videoUrl =
            obj.optJSONArray("video_versions")
                ?.optJSONObject(0)
                ?.optString("url").takeIf {
                    it.isNullOrEmpty().not()
                } ?: obj.optString("video_url")?.let(AppUtils::stripHtml)
        val displayUrl = obj
            .optJSONObject("image_versions2")
            ?.optJSONArray("candidates")
            ?.optJSONObject(0)
            ?.optString("url")?.takeIf {
                it.isNotEmpty()
            } ?: obj.optString("display_url").takeIf {
                it.isNotEmpty()
            } ?: obj.optString("display_uri")?.let(AppUtils::stripHtml)

        // An item counts as a video if it has a video URL or its media_type is 2. A video with no
        // URL then relies on its displayUrl to be kept.
        val isVideo = videoUrl.isNullOrEmpty().not() || obj.optInt("media_type") == 2

        val mediaUrl = if (isVideo) videoUrl else displayUrl

        return if (mediaUrl.isNullOrEmpty().not() || displayUrl.isNullOrEmpty().not()) {
            InsPostDataNode().apply {
                this.isVideo = isVideo
                this.mediaUrl = mediaUrl
                this.displayUrl = displayUrl
                thumbnailUrl = displayUrl
                itemId = obj.optString("id").takeIf {
                    it.isNotEmpty()
                } ?: obj.optString("pk")
                // A missing video_duration becomes NaN, which converts to 0, so images get a
                // duration of 0.
                duration = obj.optDouble("video_duration").toLong()
            }
        } else {
            null
        }
    }
}
