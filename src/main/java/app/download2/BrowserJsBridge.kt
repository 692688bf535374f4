/*
 * Bridges JavaScript running in the browser WebView to the app: page scripts call the
 * @JavascriptInterface methods to report page state into StateFlows, to hand over captured network
 * responses or page HTML, and to ask for a download of a tapped item. storeCollectList and
 * parseHomeOrPostHtml pick known data keys out of that JSON, decode them with BatchItemMapper.json
 * and file the results in the public maps below, keyed by page url, PageInfo or story owner.
 * parseTimelineConnections merges paged profile data per url and then fires dataCallback. Bridge
 * methods run on a WebView background thread, so work that touches the WebView or the UI is posted
 * to App.mainHandler. Most caches are concurrent maps, while the TreeMaps and
 * chainingExperienceItems are plain collections.
 */
package app.download2

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import clipboard.ClipboardHelper
import config.AppConfigHolder
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import logging.AppLogger
import app.download.EventAgent
import app.dialog.MultiSelectViewModel
import webview.AppWebView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * activity supplies the assets and the clipboard service, and webView is both the target of
 * injected scripts and the source of the page url sent with error events.
 */
class BrowserJsBridge(
    val activity: BrowserActivity,
    val webView: AppWebView,
    val selectedViewModel: MultiSelectViewModel
) {

    /**
     * Set only through onLoginPageChanged, so it holds whatever the page script last reported and
     * starts as false until the script first calls in.
     */
    val loginPageState = MutableStateFlow(false)

    /**
     * Raised by the browser when a link whose parse failed loaded there without a login; the
     * browser then shows its how-to-download card until the user closes it.
     */
    val parseFailedFlow = MutableStateFlow(false)

    /**
     * Called by the page script whenever it detects a change of login page.
     */
    @JavascriptInterface
    fun onLoginPageChanged(isLoginPage: Boolean) {
        loginPageState.value = isLoginPage
    }

    /**
     * Starts true and changes only when the page script calls visibleUseTheApp.
     */
    val visibleState = MutableStateFlow(true)

    @JavascriptInterface
    fun visibleUseTheApp(visible: Boolean) {
        visibleState.value = visible
    }

    /**
     * Written by onUserNameChanged with the raw text from the script, and by parseViewerUser,
     * which wraps the name in slashes; readers can get either form.
     */
    val usernameState = MutableStateFlow("")

    @JavascriptInterface
    fun onUserNameChanged(userName: String) {
        usernameState.value = userName
    }

    @JavascriptInterface
    fun onDumpWebContent(content: String) {
    }

    var mediaBean: BrowserMediaBean? = null

    @JavascriptInterface
    fun loadLocalJsFile() {
        // The script is read on Dispatchers.IO and only the evaluateJavascript call goes to the
        // main thread, which WebView requires.
        AppLogger.d { "loadLocalJsFile" }

        GlobalScope.launch(Dispatchers.IO) {

            // remote detect script first, bundled asset as fallback
            val jsInjectContent = AppConfigHolder.getConfig().getBrowserJSDetect().ifEmpty { null }
                ?: String(activity.resources.assets.open("js/detect_ins.js").readBytes())

            // Posting is needed because this coroutine runs on an IO thread and WebView methods
            // must run on the UI thread.
            App.mainHandler.post {

                webView.evaluateJavascript(jsInjectContent, null)
            }
        }
    }

    /**
     * Returns the asset script to the JavaScript caller synchronously, so the page receives the
     * text as the call's return value.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun getDlImage(): String {

        // 读取assets中的脚本
        val inputStream = activity.resources.assets.open("js/dlImage")
        // The asset is copied in 8192-byte chunks; read returns -1 at end of stream, which ends
        // the loop.
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        // ByteArrayOutputStream.toString decodes with the platform default charset, which is UTF-8
        // on Android.
        val jsCode = outputStream.toString()
        outputStream.close()

        return jsCode
    }

    /**
     * Plain var written from the JavaScript thread through currentIsProfilePage, with no
     * synchronisation or flow around it.
     */
    var isProfilePage = false

    @JavascriptInterface
    fun currentIsProfilePage(profilePage: Boolean) {
        isProfilePage = profilePage
    }

    /**
     * Called once at the end of each parseTimelineConnections run, on the bridge thread that
     * delivered the response, not on the main thread.
     */
    var dataCallback: (() -> Unit)? = null

    /**
     * These four keys are the connections parseTimelineConnections merges per page url;
     * storeCollectList hands a response to it when any one of them is present in data.
     */
    val userTimelineQueryKey =
        "xdt_api__v1__feed__user_timeline_graphql_connection"

    // Clips User tab
    val clipsUserQueryKey = "xdt_api__v1__clips__user__connection_v2"

    /**
     * Connection key for the tagged-posts tab of a profile.
     */
    val userTagsQueryKey =
        "xdt_api__v1__usertags__user_id__feed_connection"

    /**
     * Connection key for saved posts; the separate items and next_max_id response shape on saved
     * pages is handled in storeCollectList instead.
     */
    val savedPostsQueryKey =
        "xdt_api__v1__feed__saved__posts_connection"

    /**
     * Home timeline pages found in inline page scripts by parseHomeOrPostHtml, keyed by the
     * decoded page_info, with content-less edges dropped.
     */
    val feedTimelinePages =
        ConcurrentHashMap<PageInfo, List<NodeWrapper>>()

    /**
     * Home timeline pages from captured network responses in storeCollectList, keyed by page_info;
     * unlike feedTimelinePages, every edge is kept.
     */
    val storedTimelinePages =
        ConcurrentHashMap<PageInfo, List<NodeWrapper>>()

    /**
     * Reels home pages from storeCollectList, one list of decoded edges per page_info.
     */
    val clipsHomePages =
        ConcurrentHashMap<PageInfo, List<FeedResponse>>()

    /**
     * Keyed by page url; each value lists that url's pages in arrival order, with at most one
     * entry per distinct PageInfo.
     */
    val userTimelineEntries =
        TreeMap<String, MutableList<PostDetailPageData>>()

    /**
     * Same layout as userTimelineEntries, for the clips tab, with FeedNode items.
     */
    val clipsUserEntries =
        TreeMap<String, MutableList<FeedNodePageData>>()

    /**
     * Same layout as userTimelineEntries, for the tagged tab.
     */
    val userTagsEntries =
        TreeMap<String, MutableList<PostDetailPageData>>()

    /**
     * Same layout as userTimelineEntries, for the saved-posts connection.
     */
    val savedPostsEntries =
        TreeMap<String, MutableList<PostDetailPageData>>()

    /**
     * Post details keyed by the page url they came from; a later item for the same url overwrites
     * the earlier one, so only the last item of a response stays.
     */
    val shortcodeItems =
        ConcurrentHashMap<String, PostDetails>()

    /**
     * Story reels keyed by page url, filled both from responses and from inline page scripts.
     */
    val reelsMediaByUrl =
        ConcurrentHashMap<String, List<UserReelsMedia>>()

    /**
     * Story reel edges keyed by page url, filled only from inline page scripts.
     */
    val reelsConnectionByUrl =
        ConcurrentHashMap<String, List<NodeWrapper>>()

    /**
     * First non-highlight story seen for each owner; later stories of the same owner do not
     * replace it.
     */
    val storyByKey =
        ConcurrentHashMap<UserProfile, FeedResponse>()

    /**
     * User timeline pages from storeCollectList keyed by page_info; the same response also feeds
     * userTimelineEntries through parseTimelineConnections.
     */
    val userTimelineByCursor =
        ConcurrentHashMap<PageInfo, List<PostDetails>>()

    /**
     * Highlight stories keyed by the highlight id taken from the response end cursor.
     */
    val highlightStories =
        ConcurrentHashMap<String, List<FeedResponse>>()

    /**
     * Injected story units keyed by item id; items without an id share the empty-string key, so
     * the last one wins.
     */
    val injectedStoryUnits =
        ConcurrentHashMap<String, AdItem>()

    /**
     * Saved-post pages keyed by next_max_id; the first list stored for a cursor is kept.
     */
    val collectLists =
        ConcurrentHashMap<String, List<PostDetails>>()

    /**
     * Chaining feed posts, appended in arrival order with no de-duplication.
     */
    val chainingExperienceItems =
        ArrayList<PostDetails>()

    /**
     * Set to true when a new saved-post page lands in collectLists; nothing here sets it back to
     * false.
     */
    val loadMoreState =
        MutableStateFlow(false)

    /**
     * Entry point for responses captured by the page script. raw must hold an object whose
     * "response" object carries the body as a JSON string in its own "response" field; that string
     * is parsed again and its data object is checked for each known key. Every section below runs
     * inside one try, so a parse failure in any section skips all later sections for this
     * response. key is the page url and is used as the map key for url-keyed caches.
     */
    @JavascriptInterface
    fun storeCollectList(key: String?, raw: String?) {

        // A null key becomes the empty string, so url-keyed results from such calls share one
        // entry.
        val url = key ?: ""

        // Local aliases only; they point at the same shared maps.
        val collectMap = collectLists
        val storyF = storyByKey

        try {

            if (raw != null) {

                AppLogger.d { "storeCollectList: $key" }

                // decide 如果 response 的 data 字段不為 null, 且 data 里有下列数据之一，存起来：
                //   - xdt_api__v1__feed__timeline__connection
                //   - xdt_api__v1__feed__reels_media__connection
                //   - xdt_api__v1__feed__user_timeline_graphql_connection
                //   - xdt_api__v1__feed__reels_media

                val parsedRoot = JSONObject(raw)

                // If "response" is missing, response is empty and the JSONObject constructor below
                // throws, which the catch swallows, so nothing is stored.
                val response =
                    (parsedRoot.optJSONObject("response")?.optString("response") ?: "")

                val dataObj = JSONObject(response).optJSONObject("data")

                // JSONObject.has matches whole keys, so the reels_media connection key does not
                // set hasReelsMediaObject and the other way round.
                val hasFeedTimeline = dataObj?.has("xdt_api__v1__feed__timeline__connection") ?: false
                val hasClipsHome = dataObj?.has("xdt_api__v1__clips__home__connection_v2") ?: false
                val hasShortcode = dataObj?.has("xdt_api__v1__media__shortcode__web_info") ?: false
                val hasReelsMedia = dataObj?.has("xdt_api__v1__feed__reels_media__connection") ?: false
                val hasUserTimeline = dataObj?.has("xdt_api__v1__feed__user_timeline_graphql_connection") ?: false
                val hasReelsMediaObject = dataObj?.has("xdt_api__v1__feed__reels_media") ?: false
                val hasChainingExperience =
                    dataObj?.has("xdt_api__v1__discover__chaining_experience_feed_connection") ?: false

                AppLogger.d { "data: $dataObj" }

                // Timeline / Clips user / User tags / Saved posts
                val matchedFeedKeys = listOf(
                    userTimelineQueryKey,
                    clipsUserQueryKey,
                    userTagsQueryKey,
                    savedPostsQueryKey
                )

                // Runs before the other sections, so dataCallback fires before
                // userTimelineByCursor is updated from the same response.
                if (dataObj != null && matchedFeedKeys.any { dataObj.has(it) }) {
                    parseTimelineConnections(url, dataObj)
                }

                // Injected story units
                if (dataObj != null && dataObj.has("xdt_injected_story_units")) {

                    val injected =
                        dataObj.optJSONObject("xdt_injected_story_units")

                    val mediaItems =
                        injected?.optJSONArray("ad_media_items")

                    // Only the first group of ad_media_items is read; further groups are ignored.
                    val firstGroup =
                        mediaItems?.optJSONObject(0)

                    val items =
                        firstGroup?.optJSONArray("items")

                    if (items != null) {

                        for (i in 0 until items.length()) {

                            val obj = items.optJSONObject(i)

                            val media =
                                BatchItemMapper.json.decodeFromString(
                                    AdItem.serializer(),
                                    obj.toString()
                                )

                            injectedStoryUnits[media.id ?: ""] = media
                        }
                    }
                }

                // xdt_api__v1__feed__timeline__connection connection
                if (hasFeedTimeline) {

                    AppLogger.d { "timeline connection: $dataObj" }

                    val connectionObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__feed__timeline__connection")

                    val edgesArray =
                        connectionObj?.optJSONArray("edges")

                    // optString on an object value returns its JSON text, which is then decoded; a
                    // missing page_info gives an empty string and the decode throws.
                    val pageInfoJson =
                        connectionObj?.optString("page_info") ?: ""

                    val pageInfo =
                        BatchItemMapper.json.decodeFromString(
                            PageInfo.serializer(),
                            pageInfoJson
                        )

                    val list =
                        mutableListOf<NodeWrapper>()

                    if (edgesArray != null) {

                        for (i in 0 until edgesArray.length()) {

                            val nodeObj =
                                edgesArray.getJSONObject(i)

                            val node =
                                BatchItemMapper.json.decodeFromString(
                                    NodeWrapper.serializer(),
                                    nodeObj.toString()
                                )

                            list.add(node)
                        }
                    }

                    // store paging batch
                    storedTimelinePages[pageInfo] = list

                    AppLogger.d { "timeline page: $pageInfo, bridge: $this" }
                    AppLogger.d { "timeline edges: $edgesArray" }
                }

                // xdt_api__v1__clips__home__connection_v2
                if (hasClipsHome) {

                    val connectionObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__clips__home__connection_v2")

                    val edgesArray =
                        connectionObj?.optJSONArray("edges")

                    val pageInfoJson =
                        connectionObj?.optString("page_info") ?: ""

                    val pageInfo =
                        BatchItemMapper.json.decodeFromString(
                            PageInfo.serializer(),
                            pageInfoJson
                        )

                    AppLogger.d { "clips home page: $pageInfo, edges: $edgesArray" }

                    val list =
                        mutableListOf<FeedResponse>()

                    if (edgesArray != null) {

                        for (i in 0 until edgesArray.length()) {

                            val nodeObj =
                                edgesArray.getJSONObject(i)

                            val node =
                                BatchItemMapper.json.decodeFromString(
                                    FeedResponse.serializer(),
                                    nodeObj.toString()
                                )

                            list.add(node)
                        }
                    }

                    clipsHomePages[pageInfo] = list
                }

                // xdt_api__v1__media__shortcode__web_info
                if (hasShortcode) {

                    val shortcodeObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__media__shortcode__web_info")

                    val items =
                        shortcodeObj?.optJSONArray("items")

                    if (items != null) {

                        for (i in 0 until items.length()) {

                            val item =
                                items.getJSONObject(i)

                            val media =
                                BatchItemMapper.json.decodeFromString(
                                    PostDetails.serializer(),
                                    item.toString()
                                )

                            shortcodeItems[key ?: ""] = media
                        }
                    }
                }

                // xdt_api__v1__feed__reels_media__connection
                if (hasReelsMedia) {

                    val reelsObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__feed__reels_media__connection")

                    val edgesArray =
                        reelsObj?.optJSONArray("edges")

                    val pageInfoObj =
                        reelsObj?.optJSONObject("page_info")

                    // Highlight responses are told apart only by the page url containing the
                    // highlights path.
                    val isHighlight =
                        key?.contains("stories/highlights") ?: false

                    val list =
                        mutableListOf<FeedResponse>()

                    val pageInfo =
                        BatchItemMapper.json.decodeFromString(
                            PageInfo.serializer(),
                            pageInfoObj.toString()
                        )

                    if (edgesArray != null) {

                        for (i in 0 until edgesArray.length()) {

                            val edgeObj =
                                edgesArray.getJSONObject(i)

                            val story =
                                BatchItemMapper.json.decodeFromString(
                                    FeedResponse.serializer(),
                                    edgeObj.toString()
                                )

                            AppLogger.d { "story: $story, url: $key" }

                            list.add(story)

                            // For normal stories only the first story per owner is kept, since an
                            // existing entry is left untouched.
                            if (!isHighlight) {

                                story.node?.user?.let { user ->

                                    if (!storyF.containsKey(user)) {

                                        storyF[user] = story
                                    }
                                }
                            }
                        }

                        // store highlights story
                        if (isHighlight) {
                            // For highlights the owner map is skipped and the whole list is filed
                            // under the end cursor instead.
                            val highlightId =
                                pageInfo.endCursor

                            // Example: an end cursor of "highlight:1789" is stored under "1789"; a
                            // cursor without that prefix stores nothing.
                            if (highlightId != null && highlightId.contains("highlight:")) {
                                val highlightFinalId = highlightId.replace("highlight:", "")

                                AppLogger.d { "highlight $highlightFinalId: ${list.size}" }
                                highlightStories[highlightFinalId] = list
                            }

                        }
                    }
                }

                // xdt_api__v1__feed__user_timeline_graphql_connection
                if (hasUserTimeline) {

                    val timelineObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__feed__user_timeline_graphql_connection")

                    val edgesArray =
                        timelineObj?.optJSONArray("edges")

                    val pageInfoObj =
                        timelineObj?.optJSONObject("page_info")

                    val pageInfo =
                        BatchItemMapper.json.decodeFromString(
                            PageInfo.serializer(),
                            (pageInfoObj?.toString() ?: "")
                        )

                    val list =
                        mutableListOf<PostDetails>()

                    if (edgesArray != null) {

                        for (i in 0 until edgesArray.length()) {

                            val edgeObj =
                                edgesArray.getJSONObject(i)

                            val node =
                                edgeObj.optJSONObject("node")

                            val post =
                                BatchItemMapper.json.decodeFromString(
                                    PostDetails.serializer(),
                                    node?.toString() ?: ""
                                )

                            list.add(post)

                            AppLogger.d { "user timeline node: $node" }
                        }
                    }

                    // Keyed by page_info, not by url, so pages from different profiles can share
                    // this map.
                    userTimelineByCursor[pageInfo] = list
                }

                // xdt_api__v1__feed__reels_media
                if (hasReelsMediaObject) {
                    // Responses on the site's root page, bare or with the query compared here, are
                    // not cached by url.
                    if (url != "https://www.instagram.com/" && url != "https://www.instagram.com/?deoia=1"){
                        val reelsObj =
                            dataObj
                                ?.optJSONObject("xdt_api__v1__feed__reels_media")

                        val reelsArray =
                            reelsObj?.optJSONArray("reels_media")

                        val list =
                            mutableListOf<UserReelsMedia>()

                        if (reelsArray != null) {

                            for (i in 0 until reelsArray.length()) {

                                val item =
                                    reelsArray.getJSONObject(i)

                                val reel =
                                    BatchItemMapper.json.decodeFromString(
                                        UserReelsMedia.serializer(),
                                        item.toString()
                                    )

                                list.add(reel)
                            }

                            // Stored only when reels_media is an array, even if it is empty.
                            reelsMediaByUrl[key ?: ""] = list

                            AppLogger.d { "reels media $key: ${list.size}" }
                        }
                    }
                }

                // Saved posts
                if (isSavedPostsUrl(url) && response.isNotEmpty()) {
                    val responseObj =
                        JSONObject(response)

                    val itemsArray =
                        responseObj.optJSONArray("items")

                    // A missing next_max_id reads back as an empty string, so such a page is filed
                    // under the empty key.
                    val nextMaxId =
                        responseObj.optString("next_max_id")

                    val linkedList =
                        mutableListOf<PostDetails>()

                    if (itemsArray != null) {

                        for (i in 0 until itemsArray.length()) {

                            val item =
                                itemsArray.optJSONObject(i)

                            val media =
                                item.optJSONObject("media")

                            val post =
                                BatchItemMapper.json.decodeFromString(
                                    PostDetails.serializer(),
                                    media?.toString() ?: ""
                                )

                            linkedList.add(post)
                        }
                    }

                    // A page whose cursor is already known is dropped and loadMoreState is not
                    // touched, so repeated deliveries do not signal again.
                    if (!collectMap.containsKey(nextMaxId)) {
                        collectMap[nextMaxId] = linkedList

                        loadMoreState.value = true
                    }
                }

                // xdt_api__v1__discover__chaining_experience_feed_connection connection
                if (hasChainingExperience) {

                    val chainingObj =
                        dataObj
                            ?.optJSONObject("xdt_api__v1__discover__chaining_experience_feed_connection")

                    val edgesArray =
                        chainingObj?.optJSONArray("edges")

                    if (edgesArray != null) {
                        for (i in 0 until edgesArray.length()) {
                            val nodeObj =
                                edgesArray.getJSONObject(i).optJSONObject("node")
                            // Edges without media_or_ad are skipped rather than decoded.
                            val mediaOrAdObj = nodeObj?.optJSONObject("media_or_ad")
                            if (mediaOrAdObj != null) {
                                val media =
                                    BatchItemMapper.json.decodeFromString(
                                        PostDetails.serializer(),
                                        mediaOrAdObj.toString()
                                    )
                                chainingExperienceItems.add(media)
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Errors are only printed; callers get no result, and anything parsed before the
            // failure stays stored.
            e.printStackTrace()
        }
    }

    /**
     * Handles the four profile-tab connections named by the query keys. For each one present it
     * decodes the page_info and edges, then appends one page entry to the url's list in the
     * matching TreeMap unless a page with an equal PageInfo is already there. Example: two
     * responses for the same profile url with different cursors leave two entries in order; a
     * repeat of the first adds nothing. Decode errors propagate to storeCollectList's catch, and
     * dataCallback is then not called.
     */
    fun parseTimelineConnections(
        key: String,
        dataObj: JSONObject
    ) {

        // user timeline
        if (dataObj.has(userTimelineQueryKey)) {

            val timelineObj =
                dataObj.optJSONObject(userTimelineQueryKey)

            val edges =
                timelineObj?.optJSONArray("edges")

            val pageInfoJson =
                timelineObj?.optString("page_info") ?: ""

            val pageInfo =
                BatchItemMapper.json.decodeFromString(
                    PageInfo.serializer(),
                    pageInfoJson
                )

            val list =
                mutableListOf<PostDetails>()

            if (edges != null) {

                for (i in 0 until edges.length()) {

                    // User timeline edges hold the post directly under node.
                    val node =
                        edges.optJSONObject(i)
                            .optJSONObject("node")

                    val post =
                        BatchItemMapper.json.decodeFromString(
                            PostDetails.serializer(),
                            node?.toString() ?: ""
                        )

                    list.add(post)
                }
            }

            // The stored list is reused and mutated in place, so readers holding it see the new
            // page appear.
            val existing =
                if (userTimelineEntries.containsKey(key)) userTimelineEntries[key]
                else ArrayList<PostDetailPageData>()

            // The cast succeeds for lists created here; if it fails, the page is not stored.
            val merged =
                existing as? ArrayList<PostDetailPageData>

            if (merged != null) {
                if (merged.none { it.pageInfo == pageInfo }) {
                    merged.add(
                        PostDetailPageData(
                            pageInfo,
                            list
                        )
                    )
                }

                userTimelineEntries[key] = merged
            }
        }

        // clips user
        if (dataObj.has(clipsUserQueryKey)) {

            val connectionObj =
                dataObj.optJSONObject(clipsUserQueryKey)

            val edgesArray =
                connectionObj?.optJSONArray("edges")

            val pageInfoJson =
                connectionObj?.optString("page_info") ?: ""

            val pageInfo =
                BatchItemMapper.json.decodeFromString(
                    PageInfo.serializer(),
                    pageInfoJson
                )

            val list =
                mutableListOf<FeedNode>()

            if (edgesArray != null) {

                for (i in 0 until edgesArray.length()) {

                    // optString of an object gives its JSON text, which is decoded straight into
                    // FeedNode; an edge without node gives an empty string and the decode throws.
                    val node =
                        edgesArray.optJSONObject(i)
                            .optString("node") ?: ""

                    val feedNode =
                        BatchItemMapper.json.decodeFromString(
                            FeedNode.serializer(),
                            node
                        )

                    list.add(feedNode)
                }
            }

            val existing =
                if (clipsUserEntries.containsKey(key)) clipsUserEntries[key]
                else ArrayList<FeedNodePageData>()

            val merged =
                existing as? ArrayList<FeedNodePageData>

            if (merged != null) {
                if (merged.none { it.pageInfo == pageInfo }) {
                    merged.add(
                        FeedNodePageData(
                            pageInfo,
                            list
                        )
                    )
                }

                clipsUserEntries[key] = merged
            }
        }

        // user tags
        if (dataObj.has(userTagsQueryKey)) {

            val connectionObj =
                dataObj.optJSONObject(userTagsQueryKey)

            val edgesArray =
                connectionObj?.optJSONArray("edges")

            val pageInfoJson =
                connectionObj?.optString("page_info") ?: ""

            val pageInfo =
                BatchItemMapper.json.decodeFromString(
                    PageInfo.serializer(),
                    pageInfoJson
                )

            val list =
                mutableListOf<PostDetails>()

            if (edgesArray != null) {

                for (i in 0 until edgesArray.length()) {

                    val node =
                        edgesArray.optJSONObject(i)
                            .optString("node") ?: ""

                    val postDetails =
                        BatchItemMapper.json.decodeFromString(
                            PostDetails.serializer(),
                            node
                        )

                    list.add(postDetails)
                }
            }

            val existing =
                if (userTagsEntries.containsKey(key)) userTagsEntries[key]
                else ArrayList<PostDetailPageData>()

            val merged =
                existing as? ArrayList<PostDetailPageData>

            if (merged != null) {
                if (merged.none { it.pageInfo == pageInfo }) {
                    merged.add(
                        PostDetailPageData(
                            pageInfo,
                            list
                        )
                    )
                }

                userTagsEntries[key] = merged
            }
        }

        // saved posts
        if (dataObj.has(savedPostsQueryKey)) {

            val connectionObj =
                dataObj.optJSONObject(savedPostsQueryKey)

            val edgesArray =
                connectionObj?.optJSONArray("edges")

            val pageInfoJson =
                connectionObj?.optString("page_info") ?: ""

            val pageInfo =
                BatchItemMapper.json.decodeFromString(
                    PageInfo.serializer(),
                    pageInfoJson
                )

            val list =
                mutableListOf<PostDetails>()

            if (edgesArray != null) {

                for (i in 0 until edgesArray.length()) {

                    val node =
                        edgesArray.optJSONObject(i)
                            .optJSONObject("node")

                    // Saved-post connection edges nest the post one level deeper, under
                    // node.media.
                    val mediaNode =
                        node?.optString("media")

                    val postDetails =
                        BatchItemMapper.json.decodeFromString(
                            PostDetails.serializer(),
                            mediaNode ?: ""
                        )

                    list.add(postDetails)
                }
            }

            val existing =
                if (savedPostsEntries.containsKey(key)) savedPostsEntries[key]
                else ArrayList<PostDetailPageData>()

            val merged =
                existing as? ArrayList<PostDetailPageData>

            if (merged != null) {
                if (merged.none { it.pageInfo == pageInfo }) {
                    merged.add(
                        PostDetailPageData(
                            pageInfo,
                            list
                        )
                    )
                }

                savedPostsEntries[key] = merged
            }
        }

        // Called whenever this method completes, whichever of the four connections matched.
        dataCallback?.invoke()
    }

    @JavascriptInterface
    fun sendBlobData(
        trackId: String?,
        id6: String?
    ) {
    }

    @JavascriptInterface
    fun sendDataJson(dataString: String?) {
    }

    /**
     * Per-bridge flag: only the first reportError call on this instance sends an event; later ones
     * are dropped.
     */
    var errorReported = false

    @JavascriptInterface
    fun reportError(species: String?) {

        if (!errorReported) {
            errorReported = true

            // webView.url is read inside the posted block, so it runs on the main thread as
            // WebView requires and reflects the url at that moment.
            App.mainHandler.post {
                EventAgent.logEvent(
                    "browser_parse_exception",
                    Bundle().apply {
                        putString("species", species)
                        putString("site", webView.url)
                    }
                )
            }
        }
    }

    @JavascriptInterface
    fun printJsConsoleLog(log: String?) {
        AppLogger.d { "js console: $log" }
    }

    @JavascriptInterface
    fun warn(key: String?, message: String) {
        AppLogger.d { "warn $key: $message" }
    }

    @JavascriptInterface
    fun writeContent(content: String?) {
    }

    @JavascriptInterface
    fun endReceiveData() {
        AppLogger.d { "endReceiveData" }

        // Handed to the main thread with this bridge and 0 as arguments.
        App.mainHandler.post(DeferredRunnable(this, 0))
    }

    @JavascriptInterface
    fun receiveJsParseResult(result: String?) {
        AppLogger.d { "js parse result: $result" }
    }

    /**
     * Called when the user picks an item to download. data holds the item's fields under cur plus
     * an index; each field is cleaned, a page-type event is logged, and a BrowserDownloadTask is
     * posted to the main thread with the results. A data string that is not valid JSON throws
     * JSONException back to the caller before anything is posted.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun startReceiveData(data: String?, position: Int?, url: String?) {
        AppLogger.d { "startReceiveData: $url" }
        AppLogger.d { "url: $url, position: $position, data: $data" }

        // Ref holders let BrowserDownloadTask receive these values as mutable references.
        val headUrl = Ref.ObjectRef<String?>()
        val userName = Ref.ObjectRef<String?>()
        val describe = Ref.ObjectRef<String?>()
        val code = Ref.ObjectRef<String?>()
        val index = Ref.IntRef()

        var pageUrl = ""

        if (data != null) {
            val dataObj = JSONObject(data)
            val cur = dataObj.optJSONObject("cur")

            val headUrlValue = cur?.optString("headUrl")
            // optString returns an empty string for a missing key, which is turned into null here;
            // the same rule applies to the other text fields.
            headUrl.element = if (headUrlValue == null || TextUtils.isEmpty(headUrlValue)) null else headUrlValue

            val userNameValue = cur?.optString("userName")
            userName.element = if (userNameValue == null || TextUtils.isEmpty(userNameValue)) null else userNameValue

            val describeValue = cur?.optString("describe")
            describe.element = if (describeValue == null || TextUtils.isEmpty(describeValue)) null else describeValue

            val codeValue = cur?.optString("code")
            code.element = if (codeValue == null || TextUtils.isEmpty(codeValue)) null else codeValue
            // A JSON null reads back through optString as the text "null", so code becomes empty
            // rather than null in that case.
            if (code.element == "null") {
                code.element = ""
            }

            // optInt gives 0 when index is missing, and negative values are clamped to 0, so the
            // task always gets an index of at least 0.
            index.element = dataObj.optInt("index")
            if (index.element < 0) {
                index.element = 0
            }
        }

        if (url != null) {
            pageUrl = url
        }

        AppLogger.d { "page url: $pageUrl" }

        // Checks run in order, so a highlights url is tagged highlights before the broader stories
        // test can match. Example: a url with "/p/" anywhere gives event
        // "browser_click_page_type_post"; the site root, with or without a trailing slash, gives
        // home; a null url leaves pageUrl empty, which gives unknow.
        val pageType = when {
            pageUrl.contains("/p/") -> "post"
            pageUrl.contains("/reel/") -> "reel"
            pageUrl.contains("/reels/") -> "reels"
            pageUrl.contains("/stories/highlights/") -> "highlights"
            pageUrl.contains("/stories/") -> "stories"
            pageUrl != "https://www.instagram.com/" && pageUrl != "https://www.instagram.com" -> "unknow"
            else -> "home"
        }

        EventAgent.logEvent(
            "browser_click_page_type_$pageType",
            Bundle().apply {
                putString("type", pageUrl)
            }
        )

        // The original url, possibly null, is passed on rather than pageUrl.
        App.mainHandler.post(BrowserDownloadTask(url, this, code, userName, headUrl, describe, position, index))
    }

    /**
     * Reads the text of the first clip item and compares it with ClipboardHelper.lastText; a
     * difference is only logged, and lastText is not updated here.
     */
    @JavascriptInterface
    fun checkClipboard() {
        AppLogger.d { "checkClipboard" }

        val cachedWord = ClipboardHelper.lastText ?: ""
        var messageStr = ""

        val clipboard = activity.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager

        // Exceptions while reading the clipboard are printed and leave messageStr empty, which
        // counts as no change.
        try {

            if (clipboard.hasPrimaryClip()) {

                val clipData = clipboard.primaryClip

                val item = clipData?.getItemAt(0)

                val clipText = item?.text

                messageStr = clipText?.toString() ?: ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 判断剪切板和上一次不同时 输出：
        if (cachedWord != messageStr && messageStr.isNotEmpty()) {

            AppLogger.d { "clipboard text changed" }
        }
    }

    /**
     * Walks a fixed path through the page's require payload to the viewer object and publishes its
     * username as "/name/"; for example "someone" becomes "/someone/". Element 3 of each require
     * entry is read as text and parsed again as an array. Any missing step along the get calls
     * throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun parseViewerUser(source: String) {
        val requireArray = JSONObject(source).getJSONArray("require").getJSONArray(0)
        val innerRequireArray = JSONArray(requireArray.optString(3)).optJSONObject(0).optJSONObject("__bbox")
            .getJSONArray("require").getJSONArray(0)
        val viewerObj = JSONArray(innerRequireArray.optString(3)).optJSONObject(1).getJSONObject("__bbox")
            .getJSONObject("result").getJSONObject("data").getJSONObject("xdt_viewer")

        val userObj = viewerObj.optJSONObject("user")
        if (userObj != null) {
            userObj.optString("username")
                ?.takeIf { it.isNotEmpty() }
                ?.let { usernameState.value = "/$it/" }
        }

        AppLogger.d { "viewer: $viewerObj" }
    }

    /**
     * Extracts every script body from the page HTML and, for each body that mentions a known data
     * key, reads the payload through requireBboxResult and fills the url-keyed caches or the home
     * timeline pages. One try wraps the whole loop, so a script that contains a key but is not
     * valid JSON, or a parseViewerUser failure, stops processing of all later scripts.
     */
    @JavascriptInterface
    fun parseHomeOrPostHtml(html: String?, url: String?) {
        AppLogger.d { "parseHomeOrPostHtml: $url" }
        if (html == null) {
            AppLogger.d { "html is null" }
            return
        }
        try {
            // The lazy pattern is non-greedy, so each script tag pair yields its own body instead
            // of one match spanning several scripts.
            val scriptRegex by lazy { Regex("<script[^>]*>([\\s\\S]*?)</script>") }

            for (match in scriptRegex.findAll(html)) {
                val source = match.groupValues[1]
                AppLogger.d { "script: $source" }

                // post detail
                if (source.contains("xdt_api__v1__media__shortcode__web_info")) {
                    val itemsArray =
                        requireBboxResult(JSONObject(source).optJSONArray("require"))
                            ?.optJSONObject("data")
                            ?.optJSONObject("xdt_api__v1__media__shortcode__web_info")
                            ?.optJSONArray("items")

                    if (itemsArray != null) {
                        for (i in 0 until itemsArray.length()) {
                            val itemJson = itemsArray.getJSONObject(i).toString()
                            val postDetails =
                                BatchItemMapper.json.decodeFromString(
                                    PostDetails.serializer(),
                                    itemJson
                                )
                            shortcodeItems[url ?: ""] = postDetails
                        }
                    }
                }

                // stories, xdt_api__v1__feed__reels_media
                if (source.contains("xdt_api__v1__feed__reels_media")) {
                    AppLogger.d { "reels media found" }

                    val reelsArray =
                        requireBboxResult(JSONObject(source).optJSONArray("require"))
                            ?.optJSONObject("data")
                            ?.optJSONObject("xdt_api__v1__feed__reels_media")
                            ?.optJSONArray("reels_media")

                    val reelsList = ArrayList<UserReelsMedia>()
                    if (reelsArray != null) {
                        for (i in 0 until reelsArray.length()) {
                            val reelJson = reelsArray.getJSONObject(i).toString()
                            reelsList.add(
                                BatchItemMapper.json.decodeFromString(
                                    UserReelsMedia.serializer(),
                                    reelJson
                                )
                            )
                        }
                        reelsMediaByUrl[url ?: ""] = reelsList
                        AppLogger.d { "reels media $url: ${reelsList.size}" }
                    }
                }

                // stories, xdt_api__v1__feed__reels_media__connection
                if (source.contains("xdt_api__v1__feed__reels_media__connection")) {
                    AppLogger.d { "reels media connection found" }

                    val edgesArray =
                        requireBboxResult(JSONObject(source).optJSONArray("require"))
                            ?.optJSONObject("data")
                            ?.optJSONObject("xdt_api__v1__feed__reels_media__connection")
                            ?.optJSONArray("edges")

                    val reelsList = ArrayList<NodeWrapper>()
                    if (edgesArray != null) {
                        for (i in 0 until edgesArray.length()) {
                            val edgeJson = edgesArray.getJSONObject(i).toString()
                            reelsList.add(
                                BatchItemMapper.json.decodeFromString(
                                    NodeWrapper.serializer(),
                                    edgeJson
                                )
                            )
                        }
                        reelsConnectionByUrl[url ?: ""] = reelsList
                        AppLogger.d { "reels connection $url: ${reelsList.size}" }
                    }
                }

                // home timeline
                if (source.contains("xdt_api__v1__feed__timeline__connection")) {
                    val timelineObj =
                        requireBboxResult(JSONObject(source).optJSONArray("require"))
                            ?.optJSONObject("data")
                            ?.optJSONObject("xdt_api__v1__feed__timeline__connection")

                    val edgesArray = timelineObj?.optJSONArray("edges")

                    val pageInfo =
                        BatchItemMapper.json.decodeFromString(
                            PageInfo.serializer(),
                            timelineObj?.optString("page_info") ?: ""
                        )

                    val timelineItems = ArrayList<NodeWrapper>()
                    if (edgesArray != null) {
                        for (i in 0 until edgesArray.length()) {
                            val edgeJson = edgesArray.getJSONObject(i).toString()
                            val nodeWrapper =
                                BatchItemMapper.json.decodeFromString(
                                    NodeWrapper.serializer(),
                                    edgeJson
                                )
                            // An edge counts as empty when it has no suggested users, media, ad or
                            // explore story; only edges with at least one of them are kept.
                            val node = nodeWrapper.node
                            // skip edges without any content
                            if (node.suggestedUsers == null && node.media == null && node.ad == null && node.exploreStory == null) {
                                AppLogger.d { "empty timeline node" }
                            } else {
                                timelineItems.add(nodeWrapper)
                            }
                        }
                    }

                    AppLogger.d { "timeline items: ${timelineItems.size}" }
                    feedTimelinePages[pageInfo] = timelineItems
                }

                // Only scripts carrying the reels tray are used to find the signed-in user's name.
                if (source.contains("xdt_api__v1__feed__reels_tray")) {
                    parseViewerUser(source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun sendEventAgent(host: String?) {
        AppLogger.d { "event agent: $host" }
    }

    @JavascriptInterface
    fun storeFeedList(message: String?) {
    }


    // require[0][3][0].__bbox.require[0][3][1].__bbox.result
    private fun requireBboxResult(requireArray: JSONArray?): JSONObject? {
        // Returns null at the first missing step instead of throwing, so a script with an
        // unexpected shape simply yields no data. Here element 3 must already be a nested array,
        // not text as in parseViewerUser.
        val outer = requireArray ?: return null
        val innerArray = outer.optJSONArray(0) ?: return null
        val thirdArray = innerArray.optJSONArray(3) ?: return null
        val bboxFirst = thirdArray.optJSONObject(0) ?: return null
        val bboxNode = bboxFirst.optJSONObject("__bbox") ?: return null
        val innerRequireArray = bboxNode.optJSONArray("require") ?: return null
        val nestedArray = innerRequireArray.optJSONArray(0) ?: return null
        val nestedThird = nestedArray.optJSONArray(3) ?: return null
        val bboxSecond = nestedThird.optJSONObject(1) ?: return null
        val nestedBbox = bboxSecond.optJSONObject("__bbox") ?: return null
        return nestedBbox.optJSONObject("result")
    }

    companion object {

        // story id is the last numeric path segment of a stories url
        @JvmStatic
        fun getStoryId(url: String): String? {
            // Example: a stories url whose path ends in "user/42/" loses the trailing slash,
            // splits, and returns "42". A last segment such as "user" gives NaN, and "0" gives
            // 0.0; neither is above zero, so both return null.
            if (url.startsWith("https://www.instagram.com/stories")) {
                val parts = url.removeSuffix("/").split("/")
                val doubleValue = parts.lastOrNull()?.toDoubleOrNull() ?: Double.NaN
                AppLogger.d { "story id: $doubleValue" }
                if (doubleValue > 0.0) {
                    return parts.lastOrNull()
                }
            }
            return null
        }

        @JvmStatic
        fun isSavedPostsUrl(url: String): Boolean {
            // Accepts http or https, an optional www, one profile segment of word characters and
            // dots, then saved/all-posts with an optional trailing slash; the match is anchored at
            // both ends, so a query string or extra path fails. Example:
            // "/some.user/saved/all-posts/" matches, "/some.user/saved/" does not.
            val pattern = Pattern.compile("^https?://(www\\.)?instagram\\.com/[\\w\\.]+/saved/all-posts/?$")
            return pattern.matcher(url).matches()
        }

        /**
         * Whether [user] is the story owner the page named: the same user name, or else the same
         * profile picture. A missing user, or a page that named neither, never matches.
         */
        @JvmStatic
        fun matchesStoryKey(user: UserProfile?, username: String?, avatarUrl: String?): Boolean {
            if (user == null) return false
            if (!username.isNullOrEmpty() && user.username == username) return true
            return !avatarUrl.isNullOrEmpty() && user.profilePicUrl == avatarUrl
        }

        @JvmStatic
        fun isSameUser(user: UserProfile?, id: String?, username: String?): Boolean {
            // True when either the username or the id matches. A null user compares null on both
            // sides, so it matches whenever the given username or id is null.
            return user?.username == username ||
                user?.userId == id
        }
    }
}
