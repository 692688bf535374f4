/*
 * Either repeats a failed network action or collects batch download items for the page open in the
 * in-app browser, depending on the constructor mode. Mode 0 calls the target function, logs a
 * retry click and returns Unit. Any other mode reads the WebView URL and matches its Instagram
 * path to one of the bridge's cached entry maps, keyed by that exact URL. It converts the matched
 * posts to BatchDownloadData and returns the list. A saved-posts URL with collected lists replaces
 * whatever the path matching found.
 */
package app.ui.actions

import app.download.EventAgent
import app.download2.BatchDownloadData
import app.download2.BatchItemMapper
import app.download2.BrowserJsBridge
import app.download2.FeedNode
import app.download2.PostDetails
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class RetryOrLinksAction : () -> Any {
    private val target: Any?
    private val mode: Int

    override fun invoke(): Any {


        when (this.mode) {
            0 -> {
                run {
                    val retry = target as (() -> Unit)
                    retry()
                    EventAgent.logEvent(
                        "download_network_error_retry_click",
                        null
                    )
                }
                return Unit
            }

            else -> {
                run {
                    val activity: BrowserActivity = target as BrowserActivity
                    val jsHolder = activity.browserJsHolder
                    val map = jsHolder.collectLists
                    // A missing WebView or URL gives a string that does not parse, so url is null
                    // and the path matching is skipped.
                    val openUrl = activity.webView?.url ?: ""
                    // The trailing slash is removed only for parsing. The cache lookups below
                    // still key on openUrl exactly as the WebView reports it, slash included.
                    val url = openUrl.removeSuffix("/").toHttpUrlOrNull()
                    val list: MutableList<BatchDownloadData> =
                        mutableListOf()
                    if (url != null && url.host == "www.instagram.com") {
                        val pathSegments = url.pathSegments
                        // A single non-empty segment, such as /someuser, counts as a profile page,
                        // and the bridge's isProfilePage flag admits other paths too. With that
                        // flag set, a two-segment path can add items here and again below.
                        if ((!pathSegments.isEmpty() && pathSegments.size == 1 && pathSegments[0].length > 0) || jsHolder.isProfilePage) {//单纯用户页
                            val todoList =
                                jsHolder.userTimelineEntries[openUrl]
                                    ?.flatMap { it.dataList }
                                    ?.map { BatchItemMapper.toBatchItem(it as PostDetails) }
                                    ?: emptyList()
                            list.addAll(todoList)
                        }
                        // Two segments with a non-empty first one pick a profile sub-page by the
                        // second segment. For example, /someuser/tagged reads userTagsEntries, and
                        // reels and saved read their own maps.
                        if (!pathSegments.isEmpty() && pathSegments.size == 2 && pathSegments[0].length > 0) {
                            if (pathSegments[1] == "reels") {//用户的clips视频页
                                val response =
                                    jsHolder.clipsUserEntries[openUrl]
                                        ?.flatMap { it.dataList }
                                        ?.map { (it as FeedNode).media }
                                        ?.map { it?.let { post -> BatchItemMapper.toBatchItem(post) } }
                                        ?: emptyList()
                                // Reels entries wrap their post in a FeedNode whose media may be
                                // null. Null media give null items, and this loop drops them.
                                for (item in response) {
                                    if (item != null) {
                                        list.add(item)
                                    }
                                }
                            }
                            if (pathSegments[1] == "tagged") {//用户被tag页
                                val todoList =
                                    jsHolder.userTagsEntries[openUrl]
                                        ?.flatMap { it.dataList }
                                        ?.map { BatchItemMapper.toBatchItem(it as PostDetails) }
                                        ?: emptyList()
                                list.addAll(todoList)
                            }
                            if (pathSegments[1] == "saved") {//用户收藏页
                                val todoList =
                                    jsHolder.savedPostsEntries[openUrl]
                                        ?.flatMap { it.dataList }
                                        ?.map { BatchItemMapper.toBatchItem(it as PostDetails) }
                                        ?: emptyList()
                                list.addAll(todoList)
                            }
                        }
                    }
                    // For a saved-posts URL with collected data, the path-based results are
                    // discarded. The list is rebuilt from every value list in collectLists, in the
                    // map's iteration order.
                    if (BrowserJsBridge.isSavedPostsUrl(openUrl) && map.isNotEmpty()) {
                        val arrayList2 = map.entries.flatMap { it.value }
                        list.clear()
                        for (post in arrayList2) {
                            list.add(BatchItemMapper.toBatchItem(post))
                        }
                    }
                    return list
                }
            }
        }
    }

    constructor(target: Any?, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }
}
