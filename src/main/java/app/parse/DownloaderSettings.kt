package app.parse

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.synerix.android.ump.ins.data.InsPostData
import app.download.CommonDataStoreUtil
import app.download.EventAgent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.instagram.pattern.InstagramLinkParser
import logging.AppLogger
import app.parse2.AllInOneParser
import app.parse2.ShareLinkParser
import app.parse2.UrlParser
import app.download3.ParseState as ParseProgress
import http.ParseResult
import app.init2.AppStartup
import startup.appScope
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import app.download4.TaskSource
import java.util.concurrent.ConcurrentHashMap
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.HomeViewModel
import selnevia.instagram.video.downloader.photo.main.MainActivity
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.purchase.ParseInfoDao
import app.social.links.SocialAppRegistry
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.ump.ins.data.InsPostDataNode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DownloaderSettings {

    /**
     * Replay of one hands a newly attached collector the latest status at once; no extra buffer
     * beyond that slot.
     */
    val eventFlow = MutableSharedFlow<ParseStatusData?>(1, 0)
    val parseStateFlow = MutableStateFlow("")
    val parseHistory = HashMap<String, TaskSource>()

    /**
     * Keyed by the source URL; filled only when a parse succeeds with at least one usable node.
     */
    val postCache = ConcurrentHashMap<String, InsPostData?>()
    private val handler = Handler(Looper.getMainLooper())
    private val shareLinkParser = lazy { ShareLinkParser() }
    private val allInOneParser = lazy { AllInOneParser() }

    /**
     * Every status emitted anywhere in this object passes through ParseEventSink, for as long as
     * appScope lives.
     */
    init {
        appScope.launch {
            eventFlow.collect(ParseEventSink)
        }
    }

    /** Flags of a link's parse, by link (15: started from the floating window). */
    val parseFlags = ConcurrentHashMap<String, Int>()
    val recordCodes: ConcurrentHashMap<String, Int> get() = parseFlags

    /** The parse status events, under the names their listeners use. */
    val events: MutableSharedFlow<ParseStatusData?> get() = eventFlow
    val parseStatusFlow: MutableSharedFlow<ParseStatusData?> get() = eventFlow

    /** When (elapsedRealtime) each link's parse started, and each client's download. */
    val parseStartTimes = ConcurrentHashMap<String, Long>()
    val downloadStartTimes = ConcurrentHashMap<String, Long>()

    /** Links already downloaded, and the provider type chosen for a shortcode. */
    val downloadedUrls = ConcurrentHashMap<String, Int>()
    val providerTypes = ConcurrentHashMap<String, Int>()

    /** The last link the user asked for, and the links taken from the clipboard. */
    @Volatile
    var lastLink: String? = null

    @Volatile
    var cachedLink: String? = null

    @Volatile
    var copiedUrl: String? = null

    @Volatile
    var clipboardUrl: String? = null

    /** The progress animation of the running parse, while the parsing dialog shows one. */
    @JvmField
    var progressAnimator: ParseProgressAnimator? = null

    /** The key a link's post is kept under. */
    fun toKey(url: String): String = app.download.InsLinkUrlUtil.normalizeUrl(url)

    fun getCachedPostData(key: String): InsPostData? = postCache[key]

    /** The source each cached post was parsed from, by link. */
    private val postSources = ConcurrentHashMap<String, TaskSource>()

    /** The key a link's records are kept under (the normalized link). */
    fun getFileName(url: String): String = toKey(url)

    /** The short code a post is cached under, from its link. */
    fun parseShortCode(url: String): String = toKey(url)

    /** The cached post of a short code, or null. */
    fun loadPost(shortCode: String): InsPostData? = postCache[shortCode]

    /** The stored parse state of each link, as the download list reads it. */
    val parseInfoDao: ParseInfoDao
        get() = DownloadManager.downloadStore.value

    /** The text of the last parse problem; empty while there is none. */
    val shouldShowBannerFlow: MutableStateFlow<String> get() = parseStateFlow

    /** Whether a parse problem is pending (a non-empty parseStateFlow text). */
    val firstRecord: Flow<Boolean> = flow { parseStateFlow.collect(ParseEmptyCheckSink(this)) }

    /** Parses a link, then downloads what it finds (the outcome arrives on eventFlow). */
    fun startDownload(link: String, from: TaskSource) = startParse(link, from)

    /** Downloads the chosen media of a parsed post; all of its nodes when none are chosen. */
    fun start(context: Context, sourceUrl: String, postData: InsPostData, mediaList: List<InsPostDataNode>?) =
        startDownload(context, sourceUrl, postData, mediaList ?: postData.nodes.orEmpty())

    /** Downloads other nodes of a post already downloaded once, e.g. its backup links. */
    fun reloadNodes(context: Context, shortCode: String, postData: InsPostData, nodes: List<InsPostDataNode>) =
        startDownload(context, shortCode, postData, nodes)

    /**
     * Makes a download task of the selected nodes of a parsed post and starts it. id is the task's
     * source (the link, or the link with the chosen node indexes); the post's details go into its
     * media info the way getFhdPostData reads them back.
     */
    fun startDownload(context: Context, id: String, postData: InsPostData, selectedNodes: List<InsPostDataNode>) {
        if (selectedNodes.isEmpty()) return
        val link = id.substringBefore("_synerix#")
        val source = postSources[link] ?: parseHistory[link] ?: TaskSource.UNKNOWN
        val basicInfo = postData.basicInfo
        val user = postData.userProfile
        val now = System.currentTimeMillis()
        val links = ArrayList<LinkInfo>()
        for (node in selectedNodes) {
            val builder = LinkInfo.Builder()
            builder.url = if (node.isVideo || node.isAudio) node.mediaUrl else node.displayUrl
            builder.source = id
            builder.displayUrl = node.displayUrl
            builder.type = mediaTypeOf(node)
            builder.thumbnailUrl = node.thumbnailUrl
            builder.status = DownloadStatus.PENDING.position
            val linkInfo = LinkInfo(builder)
            linkInfo.taskId = node.itemId
            linkInfo.isSilent = node.isSilent
            linkInfo.attachAudioUrl = node.attachAudioUrl
            linkInfo.fileSize = node.fileSize
            links.add(linkInfo)
        }
        val first = selectedNodes.first()
        val mediaInfo = MediaInfo(
            id, user?.userName, user?.fullName, user?.ownerId, user?.profilePicUrl, basicInfo?.caption,
            basicInfo?.displayUrl, basicInfo?.takenAtTimestampInSeconds ?: 0L, now, mediaTypeOf(first), 0L, -1,
            fromCode(link, source), null, 0, first.qualityLabel.ifEmpty { null }, postData.nodes?.any { it.isFHD } == true,
            SocialAppRegistry.findAppByUrl(link)?.type?.value ?: AppType.INSTAGRAM.value, now, first.downloadHeader
        )
        mediaInfo.fileUri = basicInfo?.id ?: ""
        mediaInfo.createdAtTimestamp = basicInfo?.starCount ?: -1L
        mediaInfo.lastUpdateTimestamp = basicInfo?.commentCount ?: -1L
        downloadStartTimes[id] = android.os.SystemClock.elapsedRealtime()
        DownloadManager.startTask(DownloadTask(mediaInfo, links), source, true)
        appScope.launch {
            eventFlow.emit(ParseStatusData(id, source.toString(), ParseState.DOWNLOAD_START))
        }
    }

    private fun mediaTypeOf(node: InsPostDataNode): String = when {
        node.isVideo -> "video"
        node.isAudio -> "audio"
        else -> "photo"
    }

    /**
     * The download-source code the download events report: the link's own flag when it has one
     * (15 floating window, 19 backup links), else by where the parse started (0 shared link, 1 push,
     * 2 copied link, 3 link entered in the app, 5 web page, 6 batch).
     */
    private fun fromCode(link: String, source: TaskSource): Int = parseFlags[link] ?: providerTypes[link] ?: when (source) {
        TaskSource.SHARE -> 0
        TaskSource.FCM_PUSH -> 1
        TaskSource.COPY_LINK -> 2
        TaskSource.HOME_CLICK -> 3
        TaskSource.BROWSER -> 5
        TaskSource.BATCH -> 6
        TaskSource.FLOATING, TaskSource.H_FLOATING -> 15
        else -> -1
    }

    fun parseInsPostData(url: String): InsPostData? = postCache[url]

    /** Whether text is a link of a supported app. */
    fun isValidUrl(text: String?): Boolean =
        app.social.links.SocialAppRegistry.isDownloadable(app.social.links.SocialAppRegistry.findAppByUrl(text))

    /**
     * Parses the link just read from the clipboard ([clipboardUrl]) as a copied link, unless the
     * app copied it itself ([copiedUrl]) or it was already taken from the clipboard ([cachedLink]).
     */
    fun handleClipboardUrl(context: Context) {
        val url = clipboardUrl ?: return
        if (url == copiedUrl || url == cachedLink) return
        cachedLink = url
        // On the home the link is offered in the home's download dialog, which parses it.
        if (context is MainActivity) {
            ViewModelProvider(context)[HomeViewModel::class.java].shareText(url)
            return
        }
        startParse(url, TaskSource.COPY_LINK)
    }

    /** Starts parsing a link off the main thread; the outcome arrives on eventFlow. */
    fun startParse(url: String, source: TaskSource) {
        parseHistory[url] = source
        parseStartTimes[url] = android.os.SystemClock.elapsedRealtime()
        appScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            emitParseEvent(url, source)
            runParseRequest(url, source)
        }
    }

    fun parse(url: String, source: TaskSource) = startParse(url, source)

    /** Reports a link's parse as failed for the given source. */
    fun recordFailure(key: String, source: TaskSource) = reportFailure(key, source.toString(), "parse failed")

    /**
     * Called only on the success path; failures leave the URL's entry in parseHistory.
     */
    private fun finishParse(url: String) {
        parseHistory -= url
    }

    /**
     * Nothing is stored unless there is something to link the post to: the ids of its download
     * records. (A branch for "cover-segmented" links, keeping the post when it has recommendations,
     * is gone: no code makes such links.)
     */
    fun saveRecord(failItem: String, mediaData: InsPostData) {
        run {
            var recordIds: MutableList<String>?
            if (failItem.isSegmentById()) {
                recordIds = HistoryVideoDataManager.getIdsByUrl(failItem)?.toMutableList()
            } else if (mediaData.isSingleVideo) {
                recordIds = mediaData.getCacheIdsIfAdd().toMutableList()
            } else {
                // Id lookup order: id-segmented URL, then single video, then saved history items,
                // with ids by URL as the fallback.
                val json = HistoryVideoDataManager.getHistoryVideoDataByUrl(failItem) as? ArrayList<MediaItem>
                if (!json.isNullOrEmpty()) {
                    var isEmpty = true

                    for (mediaItem in json) {
                        if (!mediaItem.url.isNullOrEmpty()) {
                            isEmpty = false
                            break
                        }
                    }

                    // Item local ids are used only if at least one item has a non-empty url;
                    // otherwise lookup by URL.
                    if (!isEmpty) {
                        recordIds = json.map { it.localId }.toMutableList()
                    } else {
                        recordIds = HistoryVideoDataManager.getIdsByUrl(failItem)?.toMutableList()
                    }
                } else {
                    recordIds = HistoryVideoDataManager.getIdsByUrl(failItem)?.toMutableList()
                }
            }

            if (recordIds.isNullOrEmpty()) return
            mediaData.setCacheIds(recordIds)
            CommonDataStoreUtil.appenOldInsPostData(mediaData.shortcode, mediaData)
            return
        }
    }

    private fun reportFailure(url: String, source: String, errorMsg: String) {
        AppLogger.tag("parse")
        AppLogger.log { "$source failed: $errorMsg" }
        appScope.launch {
            eventFlow.emit(ParseStatusData(url, source, ParseState.PARSE_FAILED))
        }
    }

    private suspend fun emitInterstitialAdClose(url: String) {
        // A URL missing from parseHistory is reported with the UNKNOWN source name.
        val sourceName = parseHistory[url]?.toString() ?: TaskSource.UNKNOWN.toString()
        eventFlow.emit(
            ParseStatusData(url, sourceName, ParseState.INTERSTITIAL_AD_CLOSE)
        )
    }

    private suspend fun emitParseEvent(url: String, source: TaskSource) {
        val sourceName = source.toString()
        eventFlow.emit(
            ParseStatusData(url, sourceName, ParseState.PARSE_START)
        )
    }

    private fun runParseRequest(url: String, source: TaskSource) {
        val sourceName = source.toString()

        // Instagram post links use the share-link parser unless the user turned it off
        val parser: UrlParser =
            if ((InstagramLinkParser.isShortcodeUrl(url) || InstagramLinkParser.isPicukiUrl(url)) && !CommonDataStoreUtil.notShowHowToDownloadFeedback.value) {
                shareLinkParser.value
            } else {
                allInOneParser.value
            }

        // The coordinator is enabled only while the parse call itself runs.
        val holder = AppStartup.coordinator
        holder.setHeld(true)

        parser.parse(
            url,
            sourceName,
            ParseResultCallback(source)
        )

        holder.setHeld(false)
    }

    /**
     * Maps each string to whether it is non-empty, e.g. "" gives false and "a" gives true.
     */
    private class ParseEmptyCheckSink(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            downstream.emit(value.length > 0)
        }
    }

    private object ParseEventSink : FlowCollector<ParseStatusData?> {
        override suspend fun emit(value: ParseStatusData?) {
            AppLogger.tag("ParseManager")
            AppLogger.log {
                "emit ParseStatusData: ${value?.status},url=${value?.url},source=${value?.from},$value"
            }

            if (value != null) {
                // Any other state, such as INTERSTITIAL_AD_CLOSE, is shown as a successful parse.
                val status = when (value.status) {
                    ParseState.PARSE_START -> ParseProgress.PARSING.position
                    ParseState.PARSE_SUCCESS -> ParseProgress.PARSE_SUCCESS.position
                    ParseState.PARSE_FAILED -> ParseProgress.PARSE_FAILED.position
                    else -> ParseProgress.PARSE_SUCCESS.position
                }
                // Launched separately so a slow update does not hold up the next collected event.
                appScope.launch {
                    value.updateParseInfo(status)
                }
            }
        }
    }

    class ParseResultCallback(private val source: TaskSource) {

        fun onParseFail(sourceUrl: String) {
            val sourceName = source.toString()
            reportFailure(sourceUrl, sourceName, "解析sdk返回fail")
        }

        fun onParseSuccess(
            sourceUrl: String,
            parseResponse: ParseResult<InsPostData?>,
        ) {
            val sourceName = source.toString()
            parseStateFlow.value = ""
            val response = parseResponse.data
            // A null response and an empty node list are reported the same way.
            if (!(response != null && !response.nodes.isNullOrEmpty())) {
                reportFailure(sourceUrl, sourceName, "解析nodes为空")
            } else {
                val nodes = response.nodes
                if (nodes != null && !nodes.isEmpty()) {
                    for (node in nodes) {
                        // Video and audio nodes are downloaded from mediaUrl; other nodes use
                        // displayUrl.
                        val mediaUrl = if (node.isVideo || node.isAudio) node.mediaUrl else node.displayUrl
                        if (mediaUrl.isNullOrEmpty()) continue
                        // An FHD request fails unless some node in the whole response is FHD, not
                        // just this one.
                        if (sourceName == TaskSource.PARSE_FHD.toString()) {
                            val isFhd = response.nodes?.any { it.isFHD }
                            if (isFhd == false) {
                                reportFailure(sourceUrl, sourceName, "FHD解析失败")
                                return
                            }
                        }
                        AppLogger.log { "$sourceName parse success: $sourceUrl, $parseResponse" }
                        val userProfile = response.userProfile
                        val ownerId = userProfile?.ownerId ?: ""
                        val nodes1 = response.nodes
                        if (nodes1 != null) {
                            // One analytics event for every node, including nodes without a usable
                            // URL.
                            for (node1 in nodes1) {
                                val mediaId = node1.itemId ?: ""
                                val analytics = EventAgent.analytics.value
                                if (analytics != null) {
                                    val bundle = bundleOf(
                                        "user_id" to ownerId,
                                        "media_id" to mediaId,
                                        "site" to sourceUrl
                                    )
                                    analytics.logEvent("parsed_post_info", bundle, 10000L, analytics.extras)
                                }
                            }
                        }
                        DownloaderSettings.postCache[sourceUrl] = response
                        DownloaderSettings.postCache[toKey(sourceUrl)] = response
                        postSources[sourceUrl] = source
                        // A failure while saving the record must not stop the success event below.
                        try {
                            DownloaderSettings.saveRecord(sourceUrl, response)
                        } catch (e: Throwable) {
                        }
                        appScope.launch {
                            eventFlow.emit(ParseStatusData(sourceUrl, sourceName, ParseState.PARSE_SUCCESS))
                        }
                        DownloaderSettings.finishParse(sourceUrl)
                        // Success is handled once, on the first node with a media URL.
                        return
                    }
                }
                // Reached when no node has a media URL.
                reportFailure(sourceUrl, sourceName, "解析nodes为空")
            }
        }

        fun onUrlReady(url: String) {
            handler.post { }
        }
    }
}
