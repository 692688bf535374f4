/*
 * Converts a page's HTML, or the JSON payload embedded in it, into an FBParseResult holding media
 * sets and uploader details. parseVideoPage pulls one inline JSON script block out of the HTML
 * with a regex and picks a result code. Only when that code is 8800 does it pass the JSON to
 * parseGraphqlData, which branches on whether the first result data object carries a video, node
 * or currMedia key. Video entries go through parseVideoMediaSet, which gathers progressive SD and
 * HD URLs and expands any DASH manifest through parseDashRepresentations; uploader details come
 * from parseUserInfo. Failures surface as BaseParseException with a numeric code, which
 * parseVideoPage rewraps with a classification of the target URL. The only shared state is the
 * lazily built regexes and XML pull parser factory, and each parse call creates its own parser.
 */
package app.parselog

import android.os.Build
import androidx.core.os.bundleOf
import app.facebook.media.FacebookMediaFetcher
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONPath
import app.galvebex.classifyFacebookUrl
import app.galvebex.getLogger
import com.synerix.android.ump.base_js.exception.BaseParseException
import com.synerix.android.ump.fb.data.FBParseResult
import com.synerix.android.ump.fb.data.MediaData
import com.synerix.android.ump.fb.data.MediaSet
import com.synerix.android.ump.fb.data.MediaType
import com.synerix.android.ump.fb.data.UserInfo
import duration.DurationParser
import java.io.IOException
import java.io.StringReader
import java.time.Duration
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Stateless apart from the lazy members below, so its functions can be called in any order.
 */
object FacebookParser {
    /**
     * Group 1 captures the JSON object inside the first inline application/json script tag with a
     * data-sjs attribute whose body has "define" followed by a Video or Photo __typename. The dots
     * do not match line breaks, so the whole block must sit on one line of the page.
     */
    private val videoPattern by lazy { Regex("""<script\s+type="application/json"[^>]*data-sjs.*?>\s*(\{.*?"define":.*?"__typename":"(?:Video|Photo)".*?\})\s*?</script>""") }
    /**
     * Same shape as videoPattern but also accepts a Story __typename; parseVideoPage tries it only
     * after videoPattern finds nothing.
     */
    private val storyPattern by lazy { Regex("""<script\s+type="application/json"[^>]*data-sjs.*?>\s*(\{.*?"define":.*?"__typename":"(?:Video|Photo|Story)".*?\})\s*?</script>""") }
    private val fbVideoPageRegex by lazy { Regex("""<script\s+type="application/json"[^>]*?data-sjs.*?>\s*(\{[^<]*?"result":\{"data":\{"video".*?\})\s*?</script>""") }
    /**
     * The [^<]*? run stops the capture from spanning into another tag before "__typename":"User";
     * "profile_picture" must follow later in the same block. Group 1 is what extractUserJson
     * returns.
     */
    private val userPattern by lazy { Regex("""<script\s+type="application/json"[^>]*data-sjs.*?>\s*(\{[^<]*?"__typename":"User".*?"profile_picture".*?\})\s*?</script>""") }
    /**
     * Namespace-aware factory; parseDashRepresentations asks it for a fresh parser on every call,
     * so no parser state carries over between manifests.
     */
    private val xmlParserFactory by lazy {
        XmlPullParserFactory.newInstance().apply {
            isNamespaceAware = true
        }
    }

    /**
     * Picks the first data object found under any result key at any depth and tries three shapes
     * in a fixed order: video, then node, then currMedia. The first key that is present decides
     * the branch, even if later keys also exist. The result is tagged with parserType "client".
     * Unsupported shapes throw BaseParseException with codes 8802 to 8814.
     */
    @Throws(BaseParseException::class, IOException::class, JSONException::class, XmlPullParserException::class)
    fun parseGraphqlData(linkUrl: String, json: String): FBParseResult {
        getLogger().info { WebContentLog(json) }
        // The deep scan collects every data value nested under every result value, and [0] keeps
        // the first one. If there is none, parsing stops with 8802 before any result object is
        // built.
        val data = JSONPath.read(json, "$..result..data[0]") ?: throw BaseParseException(
            8802,
            "extract failed: result#data"
        )
        val result = FBParseResult().apply {
            parserType = "client"
        }
        // A video key wins outright. Its branch returns at once, so node and currMedia are never
        // looked at when video is present.
        if (JSONPath.compile("$.video").contains(data)) {
            getLogger().info { VideoNodeParseLog() }
            val videoNode = JSONPath.eval(data, "$.video")
                ?: throw BaseParseException(8803, "video not exist!")
            // Media source precedence: the first media under story.attachments, then the first
            // playback_video found anywhere, then the video node itself. For example, a node with
            // no story but a nested playback_video is parsed from that nested object.
            val videoMedia =
                JSONPath.eval(videoNode, "$.story.attachments..media[0]") ?: JSONPath.eval(
                    videoNode,
                    "$..playback_video[0]"
                ) ?: videoNode
            // isReel is false, so when both SD and HD URLs exist, both are kept.
            val videoMediaSet = parseVideoMediaSet(
                linkUrl,
                videoMedia.toString(),
                false
            )
            // Uploader details are read from the whole video node, not from the chosen media. The
            // call runs before the null check below, so a JSON error here surfaces ahead of code
            // 8803.
            val userInfo = parseUserInfo(videoNode.toString())
            if (videoMediaSet == null) {
                throw BaseParseException(8803, "parse video info failed ")
            }
            result.mediaList = listOf(videoMediaSet)
            result.userInfo = userInfo
            return result
        }
        // Only a node whose __typename is Story is handled. Inside it, the attachment shapes are
        // tried in the order all_subattachments, frame sublayout, subattachments, then a single
        // media.
        if (JSONPath.compile("$.node").contains(data)) {
            getLogger().info { NodeParseLog() }
            val node =
                JSONPath.eval(data, "$.node") ?: throw BaseParseException(8804, "node not exist ")
            // The typename is compared against the string "Story" below; any other value ends in
            // 8813.
            val typename = JSONPath.eval(node, "$.__typename")
            val mediaList = JSONPath.eval(
                JSONPath.eval(node, "..attachments[0]"),
                "..media[0]"
            )
            if (typename == "Story") {
                val userInfo = parseUserInfo(node.toString())
                // The Story's first attachment under comet_sections content story is the root for
                // every shape below. If it is missing, the parse fails with 8814.
                val attNode =
                    JSONPath.eval(node, "$..comet_sections..content..story..attachments..attachment[0]")
                        ?: throw BaseParseException(
                            8814,
                            "attachment not exist "
                        )
                // All four candidate shapes are read up front. The if chains below then choose
                // between them by precedence, not by which ones are present.
                val frameAttachment = JSONPath.eval(attNode, "..frame_sublayout_subattachments[0]")
                val sub = JSONPath.eval(attNode, "$.subattachments")
                val sAttMedia = JSONPath.eval(attNode, "$.media")
                val allSubAttach = JSONPath.eval(attNode, "$..all_subattachments[0]")
                // The all_subattachments shape takes priority and always returns or throws, so a
                // frame or single media next to it is ignored.
                if (allSubAttach != null) {
                    val all_subAttachmentCount =
                        (JSONPath.eval(allSubAttach, "$.count") as? Number)?.toInt() ?: 0
                    val all_subAttachmentList =
                        JSONPath.eval(allSubAttach, "$.nodes") as? JSONArray
                    val childCount = all_subAttachmentList?.size ?: 0
                    // The mediaset token is only needed when more items must be fetched than the
                    // page delivered.
                    val mediasetToken = JSONPath.eval(attNode, "..mediaset_token[0]") as? String
                    getLogger().info { SubAttachmentCountLog(all_subAttachmentCount, childCount) }
                    // A shortfall is logged here but is not fatal on this path, unlike the frame
                    // path below, which throws 8808.
                    if (all_subAttachmentCount > 0 && (childCount < all_subAttachmentCount)) {
                        getLogger().warn { SubAttachmentMissLog(childCount, all_subAttachmentCount) }

                        JSONPath.eval(attNode, "url")
                    }
                    val mediaList = arrayListOf<MediaSet>()
                    // An empty or missing nodes array is fatal (8804 below), even when count is
                    // positive.
                    if (all_subAttachmentList != null && childCount > 0) {
                        for (i in all_subAttachmentList.indices) {
                            // Each node's media typename decides its handling. Photo and Video are
                            // accepted; any other type aborts the whole parse with 8804 rather
                            // than skipping the item.
                            val sNode = JSONPath.eval(all_subAttachmentList[i], "$.media")
                            val sTypename = JSONPath.eval(sNode, "$.__typename[0]")
                            val photoUrl = JSONPath.eval(sNode, "$.image.uri[0]") as? String
                            val id: String? = JSONPath.eval(sNode, "$.id") as? String
                            // A photo uses its image uri as both the thumbnail and the download
                            // URL, and keeps the media id. That id is what the remaining-item
                            // fetch below starts from.
                            if (sTypename == "Photo") {
                                val mediaSet = MediaSet(MediaType.PHOTO).apply {
                                    thumbnailUrl = photoUrl
                                    this.id = id
                                    dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = photoUrl
                                    })
                                }
                                mediaList.add(mediaSet)
                            } else if (sTypename == "Video") {
                                // Sub-attachment videos pass isReel true, so an HD URL replaces
                                // the SD one instead of sitting beside it.
                                val videoResource = JSONPath.eval(sNode, "$..video[0]")
                                val mediaSet =
                                    parseVideoMediaSet(
                                        linkUrl,
                                        videoResource?.toString(), true
                                    )
                                // A video that yields no URLs is logged and skipped. Only unknown
                                // types are fatal in this loop.
                                if (null != mediaSet) {
                                    mediaList.add(mediaSet)
                                } else {
                                    getLogger().warn { SubAttachParseFailedLog() }
                                }
                            } else {
                                throw BaseParseException(
                                    8804,
                                    "subAttachments type : $sTypename incompatible"
                                )
                            }
                            getLogger().info { MediaExtractLog(i, sTypename, "$photoUrl") }
                        }
                        // Same test as the warning above: fewer delivered nodes than declared
                        // triggers a fetch of the rest. The fetch kind follows the first collected
                        // item's type; other types fetch nothing.
                        if (childCount < all_subAttachmentCount) {
                            val firstItem = mediaList.first()
                            when (firstItem.type) {
                                MediaType.VIDEO -> {
                                    // The token and the first item's id fall back to empty
                                    // strings. mediaList is handed over before it is assigned to
                                    // the result, so any items the fetcher adds to it end up in
                                    // the output.
                                    FacebookMediaFetcher.loadRemainingVideos(
                                        mediasetToken ?: "",
                                        (firstItem.id
                                            ?: ""), false, all_subAttachmentCount, mediaList
                                    )
                                }

                                MediaType.PHOTO -> {
                                    FacebookMediaFetcher.loadRemainingPhotos(
                                        mediasetToken ?: "",
                                        (firstItem.id
                                            ?: ""), false, all_subAttachmentCount, mediaList
                                    )
                                }

                                else -> {}
                            }
                        }
                        // The uploader details come from the Story node read before the attachment
                        // shapes were examined.
                        result.mediaList = mediaList
                        result.userInfo = userInfo
                    } else {
                        throw BaseParseException(8804, "subAttachments is empty")
                    }
                    return result
                }
                // The frame shape is only reached when all_subattachments is absent, and it is
                // checked before subattachments and the single media.
                if (frameAttachment != null) {
                    val mediaList = mutableListOf<MediaSet>()
                    // A declared count larger than the delivered nodes fails with 8808. For
                    // example, count 6 with 5 nodes throws "frameAttachment miss: 5/6".
                    val frameCount =
                        (JSONPath.eval(frameAttachment, ".count") as? Number)?.toInt() ?: 0
                    val frameDataList = JSONPath.eval(frameAttachment, ".nodes") as? JSONArray
                    val framePhotoListCount = frameDataList?.size ?: 0
                    if (frameCount > 0 && framePhotoListCount < frameCount) {
                        getLogger().warn { FrameAttachmentMissLog(framePhotoListCount, frameCount) }
                        throw BaseParseException(
                            8808,
                            "frameAttachment miss: ${framePhotoListCount}/${frameCount}"
                        )
                    }
                    // Logged whenever the count check passes, including when both numbers are
                    // zero.
                    getLogger().warn { FrameDataCountLog(framePhotoListCount, frameCount) }
                    // Photo layouts are tried from five down to two. A layout is consulted only
                    // while nothing has been collected, so the first one that yields any URI wins.
                    // For example, with no five-photo layout and a four-photo layout holding four
                    // uris, the result has four photo sets.
                    val fiveImages =
                        JSONPath.eval(attNode, "..five_photos_subattachments[0]..media") as? JSONArray
                    fiveImages?.run {
                        for (i in indices) {
                            // The first uri at any depth in each media entry is used; entries
                            // without one are skipped silently.
                            val uri = JSONPath.eval(get(i), "$..uri[0]") as? String
                            if (uri != null) {
                                mediaList.add(MediaSet(MediaType.PHOTO).apply {
                                    thumbnailUrl = uri
                                    dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = uri
                                    })
                                })
                            }
                        }
                    }
                    // Same pattern as the five-photo pass, for the four-photo layout.
                    if (mediaList.isEmpty()) {
                        val fourImages =
                            JSONPath.eval(attNode, "..four_photos_subattachments[0]..media") as? JSONArray
                        fourImages?.run {
                            for (i in indices) {
                                val uri = JSONPath.eval(get(i), "$..uri[0]") as? String
                                if (uri != null) {
                                    mediaList.add(MediaSet(MediaType.PHOTO).apply {
                                        thumbnailUrl = uri
                                        dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                            downloadUrl = uri
                                        })
                                    })
                                }
                            }

                        }
                    }
                    // Three-photo layout, tried only when neither larger layout produced a uri.
                    if (mediaList.isEmpty()) {
                        val threeImages =
                            JSONPath.eval(attNode, "..three_photos_subattachments[0]..media") as? JSONArray
                        threeImages?.run {
                            for (i in indices) {
                                val uri = JSONPath.eval(get(i), "$..uri[0]") as? String
                                if (uri != null) {
                                    mediaList.add(MediaSet(MediaType.PHOTO).apply {
                                        thumbnailUrl = uri
                                        dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                            downloadUrl = uri
                                        })
                                    })
                                }
                            }
                        }
                    }
                    // Two-photo layout, the last layout tried before giving up.
                    if (mediaList.isEmpty()) {
                        val twoImages =
                            JSONPath.eval(attNode, "..two_photos_subattachments[0]..media") as? JSONArray
                        twoImages?.run {
                            for (i in indices) {
                                val uri = JSONPath.eval(get(i), "$..uri[0]") as? String
                                if (uri != null) {
                                    mediaList.add(MediaSet(MediaType.PHOTO).apply {
                                        thumbnailUrl = uri
                                        dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                            downloadUrl = uri
                                        })
                                    })
                                }
                            }
                        }
                    }
                    // All four layouts missing or without uris is fatal.
                    if (mediaList.isEmpty()) {
                        throw BaseParseException(8804, "frame photos parse failed")
                    }
                    result.mediaList = mediaList
                    result.userInfo = userInfo

                    return result
                } else if (sub != null) {
                    val mediaList = mutableListOf<MediaSet>()
                    // The deep scan gathers the media of every attachment nested under
                    // subattachments into one array, in document order.
                    val subAttMediaList = JSONPath.eval(sub, "$..attachment.media") as? JSONArray
                    subAttMediaList?.run {
                        for (i in indices) {
                            // The typename of each media decides its handling. Unknown types abort
                            // with 8804, while a video or generic image that yields nothing is
                            // only skipped.
                            val curMedia = JSONPath.eval(get(i), "$.__typename")
                            if (curMedia == "Photo") {
                                // If the photo has no image uri, the set is still added with null
                                // URLs.
                                val photoSet = JSONPath.eval(get(i), "$.image.uri") as? String
                                mediaList.add(MediaSet(MediaType.PHOTO).apply {
                                    thumbnailUrl = photoSet
                                    dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                        downloadUrl = photoSet
                                    })
                                })
                            } else if (curMedia == "Video") {
                                // isReel is false here, so both SD and HD are kept when present.
                                val videoSet = parseVideoMediaSet(
                                    linkUrl,
                                    get(i)?.toString(),
                                    false
                                )
                                if (null != videoSet) {
                                    mediaList.add(videoSet)
                                } else {
                                    getLogger().warn { AttachmentParseFailedLog() }
                                }
                            } else if (curMedia == "GenericAttachmentMedia") {
                                // Image fallback order: image, cropped_image,
                                // flexible_height_share_image, large_share_image. The first
                                // present uri wins; if all are missing, the item is dropped.
                                val fbImg = JSONPath.eval(get(i), "$.image.uri")
                                    ?: (JSONPath.eval(
                                        get(i),
                                        "$.cropped_image.uri"
                                    ) ?: JSONPath.eval(
                                        get(i),
                                        "$.flexible_height_share_image.uri"
                                    )
                                    ?: JSONPath.eval(get(i), "$.large_share_image.uri"))
                                fbImg?.let {
                                    val photoSet = MediaSet(MediaType.PHOTO).apply {
                                        thumbnailUrl = it.toString()
                                        dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                            downloadUrl = it.toString()
                                        })
                                    }
                                    mediaList.add(photoSet)
                                }
                            } else {
                                // One incompatible item fails the whole attachment rather than
                                // returning the others.
                                throw BaseParseException(
                                    8804,
                                    "attachmentSubAttachments type : $curMedia incompatible"
                                )
                            }
                        }
                    }
                    // This branch does no validity check of its own. An empty or partial list is
                    // returned, and parseVideoPage judges it through isValid.
                    result.mediaList = mediaList
                    result.userInfo = userInfo
                } else if (null != sAttMedia) {
                    // Only Photo, Video and GenericAttachmentMedia are accepted here; anything
                    // else throws 8804 with the type in the message.
                    val sType = JSONPath.eval(sAttMedia, "$.__typename")
                    if (sType == "Photo") {
                        // Photo URI fallback: first image.uri, then first photo_image.uri, then
                        // the first uri anywhere under the media.
                        var firstFb = JSONPath.eval(sAttMedia, "$..image[0].uri")
                        if (firstFb == null) {
                            firstFb = JSONPath.eval(sAttMedia, "$..photo_image[0].uri")
                            if (firstFb == null) {
                                firstFb = JSONPath.eval(sAttMedia, "$..uri[0]")
                            }
                        }
                        // Only the found value's string form is used, for both the thumbnail and
                        // the download URL.
                        if (firstFb != null) {
                            val mediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = firstFb.toString()
                                dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                    downloadUrl = firstFb.toString()
                                })
                            }
                            result.mediaList = listOf(mediaSet)
                            result.userInfo = userInfo
                        } else {
                            throw BaseParseException(
                                8804,
                                "attachmentMedia extract photo failed"
                            )
                        }
                    } else if (sType == "Video") {
                        // A single video that yields no URLs is fatal here, unlike inside the
                        // multi-item loops.
                        val mediaSet =
                            parseVideoMediaSet(
                                linkUrl,
                                sAttMedia.toString(),
                                false
                            )
                        if (null != mediaSet) {
                            result.mediaList = listOf(mediaSet)
                            result.userInfo = userInfo
                        } else {
                            throw BaseParseException(
                                8804,
                                "attachmentMedia extract video  failed"
                            )
                        }
                    } else if (sType == "GenericAttachmentMedia") {
                        // The source text is used only for logging and for the error message
                        // below.
                        val imageSource = JSONPath.eval(sAttMedia, "$..source.text[0]")
                        getLogger().info { "GenericAttachmentMedia source: $imageSource" }
                        // Same four-way image fallback as the subattachments loop.
                        val fbImg = JSONPath.eval(sAttMedia, "$.image.uri")
                            ?: (JSONPath.eval(
                                sAttMedia,
                                "$.cropped_image.uri"
                            ) ?: JSONPath.eval(
                                sAttMedia,
                                "$.flexible_height_share_image.uri"
                            )
                            ?: JSONPath.eval(sAttMedia, "$.large_share_image.uri"))
                        if (null != fbImg) {
                            val mediaSet = MediaSet(MediaType.PHOTO).apply {
                                thumbnailUrl = fbImg.toString()
                                dataList = listOf(MediaData(MediaType.PHOTO).apply {
                                    downloadUrl = fbImg.toString()
                                })
                            }
                            result.mediaList = listOf(mediaSet)
                            result.userInfo = userInfo
                            // Even with an image found, the set must pass the result's isValid
                            // check, or the parse fails with 8804 naming the source.
                            if (!result.isValid()) {
                                throw BaseParseException(
                                    8804,
                                    "attachmentMedia type[$sType]  incompatible, source = $imageSource"
                                )
                            }
                        } else {
                            // No image under any of the four keys gives the distinct code 8806.
                            throw BaseParseException(
                                8806,
                                "attachmentMedia GenericAttachmentMedia extract failed"
                            )
                        }
                    } else {
                        // An unsupported single-media type ends the parse here.
                        throw BaseParseException(
                            8804,
                            "attachmentMedia type[$sType]  incompatible"
                        )
                    }
                }
            } else {
                // Any node typename other than Story is rejected with the typename in the message.
                throw BaseParseException(
                    8813,
                    "extract [$typename] incompatible"
                )
            }
        } else if (JSONPath.compile("$.currMedia").contains(data)) {
            // Only a Photo currMedia produces media. Any other type leaves mediaList unset, so the
            // isValid check below rejects it with 8804.
            getLogger().info { CurrMediaParseLog() }
            val currData = JSONPath.eval(data, "$.currMedia")
            val type = JSONPath.eval(currData, "$.__typename")
            // The typename string is compared exactly, with case mattering.
            if (type == "Photo") {
                val fbImg = JSONPath.eval(currData, "$.image.uri")
                getLogger().info { SpecialAdaptLog() }
                val photoSet = MediaSet(MediaType.PHOTO).apply {
                    thumbnailUrl = fbImg.toString()
                    dataList = listOf(MediaData(MediaType.PHOTO).apply {
                        downloadUrl = fbImg.toString()
                    })
                }
                result.mediaList = listOf(photoSet)
            }
            // Validity is decided by FBParseResult.isValid, so this check also covers a Photo
            // whose data fails that test.
            if (!result.isValid()) {
                throw BaseParseException(8804, "currMedia $type incompatible")
            }
        } else {
            // Result data holding none of video, node or currMedia fails with 8813.
            throw BaseParseException(
                8813,
                "result data extract incompatible"
            )
        }
        // Reached only by the Story subattachments and single-media branches and by the currMedia
        // branch; the other branches return or throw earlier.
        return result
    }

    /**
     * Entry point for a fetched HTML page. It extracts the inline JSON, sets a result code, and
     * only for code 8800 parses the JSON, then fills in missing uploader details from a separate
     * user block on the same page. Every failure leaves as a BaseParseException whose message
     * starts with the code and the classification of targetUrl; linkUrl is passed through to the
     * media parsers.
     */
    fun parseVideoPage(linkUrl: String, page: String, targetUrl: String): FBParseResult {
        getLogger().info { ContentPageLog() }
        // The Video/Photo pattern is tried first and the Story-inclusive pattern second; a page
        // that matches neither yields an empty string.
        val videoPageJson = videoPattern.find(page)?.run {
            takeIf { groupValues.size > 1 }?.groupValues?.get(1)
        } ?: storyPattern.find(page)?.run {
            takeIf { groupValues.size > 1 }?.groupValues?.get(1)
        } ?: ""
        var resultCode: Int
        // An empty extraction gives 8815 when the page contains both availableErrorCodes and
        // learnMoreLink, otherwise 8810. A non-empty extraction gives 8800, the only code that
        // leads to parsing.
        resultCode = when (videoPageJson.length) {
            0 -> {
                if (page.contains("availableErrorCodes") && page.contains("learnMoreLink")) 8815 else 8810
            }

            else -> {
                8800
            }
        }
        // Probes for the typename of the first section component's first edge node. Any parse or
        // lookup failure is caught and turns into null.
        val typeName = videoPageJson.run {
            runCatching {
                JSONPath.compile("$..result..data[0]..section_components[0]..edges[0]..node[0].__typename")
                    .eval(JSON.parse(this@run))
                    .toString()
            }
        }.getOrNull()

        // Holds the JSON actually parsed below; the section-component check can clear it.
        var videoResponseData = videoPageJson
        // Compared case-insensitively. A match means the block is a section component feed rather
        // than a single item, so the code becomes 8809 and parsing is skipped.
        if ("VideoHomeFeedUnitSectionComponent".equals(typeName, true)) {
            val species = classifyFacebookUrl(targetUrl)
            // Statistics parameters
            bundleOf(
                "species" to species,
                "site" to linkUrl
            )
            getLogger().warn { VideoSectionErrorLog() }
            videoResponseData = ""
            resultCode = 8809
        }

        // With 8800 the JSON is parsed. With any other code, the else branch throws straight away
        // with a "match" message.
        if (resultCode == 8800) {
            try {
                val result = parseGraphqlData(linkUrl, videoResponseData)
                // Runs when userInfo is null or fails its own isValid. The page is then scanned
                // for a separate User block, and that block's details replace the first ones only
                // if the block exists.
                if (result.userInfo?.isValid() != true) {
                    val userJson = extractUserJson(page)
                    if (userJson.isNotEmpty()) {
                        result.userInfo = parseUserInfo(userJson)
                    }
                }
                // The 8811 thrown here is inside the try, so the catch below rewraps it like any
                // other parse error.
                if (!result.isValid()) {
                    throw BaseParseException(
                        8811,
                        "[8811]parse result invalid"
                    )
                }
                return result
            } catch (it: Throwable) {
                when (it) {
                    is BaseParseException -> {
                        // This local name shadows the outer resultCode and holds the caught
                        // exception's code.
                        val resultCode = it.code
                        val species = classifyFacebookUrl(targetUrl)
                        val desc = "[$resultCode],[$species],${it.message}"
                        throw BaseParseException(
                            resultCode,
                            desc
                        )
                    }

                    else -> {
                        val desc = "[8812],[${classifyFacebookUrl(targetUrl)}],other error"
                        throw BaseParseException(8812, desc)
                    }
                }
            }
        } else {
            // Builds "[code] [S], match ..." around the classification S. For example, 8810 gives
            // "[8810] [S], match nothing" and 8809 gives "[8809] [S], match wrong video".
            val ss = classifyFacebookUrl(targetUrl)
            val code = resultCode
            // Only 8809 gets the wrong-video wording; 8810 and 8815 both say "match nothing".
            val ten = if (code == 8809) "], match wrong video" else "], match nothing"
            val desc = "[$code] [$ss$ten"

            throw BaseParseException(resultCode, desc)
        }
    }

    /**
     * Returns capture group 1 of the first userPattern match, or an empty string when nothing
     * matches. The time the regex search takes is logged in milliseconds.
     */
    fun extractUserJson(page: String): String {
        val start = System.currentTimeMillis()
        // userPattern runs over the whole page, so its cost grows with page size, which is why the
        // search is timed.
        val matchResult = userPattern.find(page)
        val size = matchResult?.groupValues?.size ?: 0
        getLogger().info {
            "getUserInfoFromPage:::::, cost ${
                System.currentTimeMillis() - start
            } , result : ${size > 1}"
        }
        // A match always carries the whole match plus group 1, so size > 1 means a match was
        // found.
        if (size > 1) {
            return matchResult?.groupValues?.get(1) ?: ""
        }
        return ""
    }

    /**
     * Builds UserInfo from whichever identity subtree is present. Actors come first; owner is used
     * only when there is no video_owner; video_owner is used when there are no actors. The
     * description is the first message text anywhere in the JSON, and the avatar is the first
     * profile_picture uri, falling back to a displayPicture uri. Every JSONPath lookup parses the
     * JSON string again.
     */
    fun parseUserInfo(json: String): UserInfo {
        // Each lookup takes the first match at any depth, so a nested actor or owner anywhere in
        // the JSON can be the one used.
        val actorJson = JSONPath.read(json, "$..actors[0]")
        val ownerJson = JSONPath.compile("$..owner[0]").eval(JSON.parse(json))
        val videoOwnerJson = JSONPath.compile("$..video_owner[0]").eval(JSON.parse(json))
        // Read independently of the identity branch, so a description can be present even when
        // name and id are null.
        val descJson = JSONPath.compile("$..message..text[0]").eval(JSON.parse(json))
        val desc = descJson?.toString()
        // profile_picture takes precedence over displayPicture wherever either appears in the
        // JSON.
        val pictureJson =
            JSONPath.compile("$..profile_picture.uri[0]").eval(JSON.parse(json)) ?: JSONPath.compile(
                "$..displayPicture.uri[0]"
            ).eval(JSON.parse(json))
        var picture = pictureJson?.toString()

        var userName: String?
        var userId: String?
        var profileUrl: String?
        if (actorJson != null) {
            // Name, typename and id are the first found at any depth under the actor.
            userName = JSONPath.eval(actorJson, "$..name[0]")?.toString()
            val userType = JSONPath.eval(actorJson, "$..__typename[0]")?.toString()
            val userIdCandidate = JSONPath.eval(actorJson, "$..id[0]")
            // The id is kept only when it exists and the actor's typename is User, ignoring case.
            // For a Page actor, for example, the name is kept but userId is null.
            userId = if (userIdCandidate?.toString()
                    ?.let { "User".equals(userType, ignoreCase = true) } == true
            ) {
                userIdCandidate?.toString()
            } else {
                null
            }
            // Falls back from profile_url to a plain url field.
            profileUrl = JSONPath.eval(actorJson, "$..profile_url[0]")?.toString()
                ?: JSONPath.eval(actorJson, "$..url[0]")?.toString()
        } else if (ownerJson != null && videoOwnerJson == null) {
            // Used only when there are no actors and no video_owner, since a video_owner takes
            // priority over owner.
            userName = JSONPath.eval(ownerJson, "$..name[0]")?.toString()
            val userType = JSONPath.eval(ownerJson, "$..__typename[0]")?.toString()
            val userIdCandidate = JSONPath.eval(ownerJson, "$..id[0]")
            userId = if (userIdCandidate?.toString()
                    ?.let { "User".equals(userType, ignoreCase = true) } == true
            ) {
                userIdCandidate?.toString()
            } else {
                null
            }
            profileUrl = JSONPath.eval(ownerJson, "$..profile_url[0]")?.toString()
                ?: JSONPath.eval(ownerJson, "$..url[0]")?.toString()
        } else if (actorJson == null && videoOwnerJson != null) {
            // This branch has no url fallback for profileUrl, unlike the two above.
            userName = JSONPath.eval(videoOwnerJson, "$..name[0]")?.toString()
            val userType = JSONPath.eval(videoOwnerJson, "$..__typename[0]")?.toString()
            val userIdCandidate = JSONPath.eval(videoOwnerJson, "$..id[0]")
            userId = if (userIdCandidate?.toString()
                    ?.let { "User".equals(userType, ignoreCase = true) } == true
            ) {
                userIdCandidate?.toString()
            } else {
                null
            }
            profileUrl = JSONPath.eval(videoOwnerJson, "$..profile_url[0]")?.toString()
            // Retries the avatar from the video_owner's own displayPicture only when the global
            // lookup gave nothing or an empty string.
            if (picture == null || picture.isEmpty()) {
                picture = JSONPath.eval(videoOwnerJson, "$..displayPicture.uri[0]")?.toString()
            }
        } else {
            // With no identity subtree, only desc and the avatar can be filled.
            userName = null
            userId = null
            profileUrl = null
        }
        // The returned UserInfo is always non-null, even when every field is null.
        return UserInfo().apply {
            this.desc = desc
            this.author = userName
            this.avatarUrl = picture
            this.userId = userId
            this.profileUrl = profileUrl
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseVideoMediaSet(linkUrl: String, videoJson: String?, isReel: Boolean): MediaSet? {
        // A null JSON string means there is no video source, which the callers treat as a failed
        // item.
        val videoJson = videoJson ?: return null
        val picture = JSONPath.compile("$..preferred_thumbnail.image.uri[0]").eval(JSON.parse(videoJson))
        val id = JSONPath.compile("$.id").eval(JSON.parse(videoJson))
        val sd = JSONPath.compile("$..browser_native_sd_url[0]").eval(JSON.parse(videoJson))
        val hd = JSONPath.compile("$..browser_native_hd_url[0]").eval(JSON.parse(videoJson))
        // Milliseconds are divided by 1000 with truncation. For example, 65432 ms gives 65 s, and
        // anything under 1000 ms gives 0, which triggers the fallback below.
        val duration =
            (JSONPath.compile("$..playable_duration_in_ms[0]").eval(JSON.parse(videoJson)) as? Number)?.toLong()
                ?.div(1000) ?: 0L
        // The fallback reads length_in_second only at the top level, and gives 0 when it is
        // missing or not numeric.
        val videoDuration = if (duration == 0L) {
            (JSONPath.compile("$.length_in_second").eval(JSON.parse(videoJson)) as? Number)?.toLong()
                ?: 0L
        } else {
            duration
        }
        // Despite its name, this list collects every download entry, HD and DASH included.
        val sdMedias = mutableListOf<MediaData>()
        sd?.let {
            val mediaData = MediaData(MediaType.VIDEO).apply {
                qualityLabel = "360P"
                qualityLevel = 1
                this.duration = videoDuration
                downloadUrl = it.toString()
            }
            sdMedias.add(mediaData)
        }
        // Each progressive entry gets a fixed label and level: 360P at level 1 for SD, 720P at
        // level 2 for HD.
        hd?.let {
            // For reels, HD replaces SD. For example, with both present, isReel true gives [720P]
            // and false gives [360P, 720P].
            if (isReel) {
                sdMedias.clear()
            }
            val mediaData = MediaData(MediaType.VIDEO).apply {
                qualityLabel = "720P"
                qualityLevel = 2
                this.duration = videoDuration
                downloadUrl = it.toString()
            }
            sdMedias.add(mediaData)
        }
        // A top-level playlist takes precedence over the first dash_manifest_xml_string found at
        // any depth.
        val playList = JSONPath.compile("$.playlist").eval(JSON.parse(videoJson))
            ?: JSONPath.compile("$..dash_manifest_xml_string[0]").eval(JSON.parse(videoJson))
        // Manifest entries are appended after the progressive ones, so SD and HD come first in
        // dataList.
        playList?.toString()?.let {
            if (it.isNotEmpty()) {
                val medias = parseDashRepresentations(linkUrl, it).toList()
                if (medias.isNotEmpty()) {
                    sdMedias.addAll(medias)
                }
            }
        }

        // With no progressive URL and no accepted DASH representation, null is returned and the
        // caller decides whether that is fatal.
        return if (sdMedias.isNotEmpty()) {
            MediaSet(MediaType.VIDEO).apply {
                this.id = id?.toString()
                thumbnailUrl = picture?.toString()
                dataList = sdMedias
            }
        } else {
            return null
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseDashRepresentations(linkUrl: String, playList: String): ArrayList<MediaData> {
        // These hold the last video and audio codec seen, including rejected ones, and are used
        // only for logging.
        var videoType = ""
        var audioType = ""
        var top1 = ""
        val result = arrayListOf<MediaData>()
        // The manifest is read from an in-memory string; malformed XML raises
        // XmlPullParserException to the caller.
        val parser = xmlParserFactory.newPullParser().apply {
            setInput(StringReader(playList))
        }
        // Non-null only between an accepted Representation start and its end tag, so a BaseURL
        // under a rejected Representation is ignored.
        var curMedia: MediaData? = null
        // Duration in whole seconds from the most recent Period; it stays 0 if no Period parses.
        var double: Long = 0L
        // Largest width times height seen so far, used to pick the top quality label.
        var maxAreaFlag = 0
        var event = parser.eventType
        // Only start and end tags matter; text and other events pass through to next().
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    // <MPD> -> <Period> -> <AdaptationSet> -> <Representation> -> <BaseURL>
                    when (parser.name) {
                        "Period" -> {
                            // The attribute is ISO 8601 style. A missing attribute becomes the
                            // text "null", which Duration.parse rejects, so the fallback below
                            // decides the value.
                            val durationTxt = parser.getAttributeValue(null, "duration").toString()

                            // A "P" is added when missing. For example, "T12.5S" becomes "PT12.5S"
                            // and yields 12, since seconds drops the fraction.
                            double = try {
                                val durationStr =
                                    if (durationTxt.startsWith("P")) {
                                        durationTxt
                                    } else {
                                        "P$durationTxt"
                                    }

                                if (Build.VERSION.SDK_INT >= 26) {
                                    Duration.parse(durationStr).seconds
                                } else {
                                    Duration.parse(durationStr).seconds
                                }

                            } catch (e: Exception) {
                                // The fallback parser gets the raw attribute text, and any failure
                                // there gives 0.
                                kotlin.runCatching { DurationParser.parseIsoDuration(durationTxt) }
                                    .getOrDefault(0L)
                            }
                        }

                        "Representation" -> {
                            // The encoding tag is only logged.
                            val fbEncodingTag =
                                parser.getAttributeValue(null, "FBEncodingTag")
                            val codecsKey = parser.getAttributeValue(null, "codecs")

                            // The codec is the part before the first dot. For example,
                            // "avc1.64001F" gives "avc1", and a value without a dot is kept whole.
                            val codec = codecsKey.split(".").firstOrNull() ?: codecsKey
                            getLogger().info {
                                MultiQualityCodecLog(
                                    codecs = codec,
                                    qualityLabel = codecsKey,
                                    responseExtra = "$fbEncodingTag"
                                )
                            }
                            // The mime type is matched by substring, so "video/mp4" gives VIDEO
                            // and "audio/mp4" gives AUDIO; anything else gives OTHER.
                            val mimeType = parser.getAttributeValue(null, "mimeType")
                            val mediaType = when {
                                mimeType.contains("audio") -> {
                                    audioType = codec
                                    MediaType.AUDIO
                                }

                                mimeType.contains("video") -> {
                                    videoType = codec
                                    MediaType.VIDEO
                                }

                                else -> MediaType.OTHER
                            }
                            // A missing or non-numeric width or height counts as 0, so such
                            // entries never become the top label.
                            val width =
                                runCatching { parser.getAttributeValue(null, "width")?.toInt() ?: 0 }.getOrDefault(0)
                            val height =
                                runCatching { parser.getAttributeValue(null, "height")?.toInt() ?: 0 }.getOrDefault(0)
                            var qualityLabel = parser.getAttributeValue(null, "FBQualityLabel")
                            // Strictly greater, so on equal areas the first Representation's label
                            // is kept. For example, 1280x720 (921600) beats 640x360 (230400).
                            if (width * height > maxAreaFlag) {
                                maxAreaFlag = width * height
                                top1 = qualityLabel
                            }
                            val bandwidth =
                                runCatching { parser.getAttributeValue(null, "bandwidth")?.toInt() ?: 0 }.getOrDefault(0)

                            // Audio gets the label "Audio" and level 0. For video, the level is
                            // the number before the first "p": "720p" gives 720, "1080p60" gives
                            // 1080, and a label with no "p" or no leading number gives 0.
                            val level = if (MediaType.AUDIO == mediaType) {
                                qualityLabel = "Audio"
                                0
                            } else {
                                val index = qualityLabel.indexOf("p", ignoreCase = true)
                                if (index != -1) {
                                    runCatching { qualityLabel.substring(0, index).toInt() }.getOrDefault(
                                        0
                                    )
                                } else {
                                    0
                                }
                            }

                            // 本地屏蔽某些类型的音视频
                            if (listOf("avc1", "mp4a").any {
                                    it.equals(
                                        codec,
                                        true
                                    )
                                }) {
                                // Only these two codecs produce entries. Any other codec is logged
                                // and curMedia stays null, so that Representation's BaseURL and
                                // end tag add nothing.
                                getLogger().debug { CodecWhitelistLog(codec) }
                                curMedia = MediaData(mediaType).apply {
                                    this.width = width
                                    this.height = height
                                    this.qualityLabel = qualityLabel
                                    this.qualityValue = level
                                    this.duration = double
                                    this.codec = codec
                                }
                            } else {
                                getLogger().warn {
                                    BlacklistLog(
                                        codec, 0
                                    )
                                }
                            }
                        }

                        "BaseURL" -> {
                            // nextText moves the parser onto the BaseURL end tag, which the
                            // END_TAG branch ignores because its name is not Representation.
                            curMedia?.downloadUrl = parser.nextText()
                        }
                    }
                }

                XmlPullParser.END_TAG -> {
                    // Committing on the end tag means each entry has its BaseURL set if one
                    // appeared inside it; entries with no BaseURL are still added, with no
                    // download URL.
                    if (parser.name == "Representation" && curMedia != null) {
                        result.add(curMedia)
                        curMedia = null
                    }
                }
            }
            // Advances to the next event; the loop ends at END_DOCUMENT.
            event = parser.next()
        }
        // Quality statistics parameters
        bundleOf(
            "site" to linkUrl,
            "type" to videoType
        )
        bundleOf("site" to linkUrl, "type" to audioType)
        bundleOf("highestLabel" to top1, "site" to linkUrl)
        // Reports the last video and audio codec seen, which may be ones that were rejected.
        getLogger().info { OtherQualityCodecLog(videoType, audioType) }
        // The list follows manifest order, with audio and video mixed as they appear.
        return result
    }
}
