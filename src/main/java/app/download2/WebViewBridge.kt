/*
 * Lets JavaScript running in a WebView call into the app. Its main path takes page HTML in
 * parseHomeOrPostHtml, pulls out the JSON script blocks, follows a fixed nested path down to the
 * media data, and decodes that data into PostDetails. Each result goes to the callback paired with
 * its page URL and is also stored in mediaByUrl. That map holds the shared state: once a URL has
 * an entry, later calls for it are skipped. getDlImage separately returns the text of a bundled
 * asset script.
 */
package app.download2

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.serialization.decodeFromString
import logging.AppLogger
import app.download2.BatchItemMapper.json
import org.json.JSONObject
import webview.AppWebView
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * callback receives the page URL with one parsed post, and may run several times for the same URL
 * in a single call.
 */
class WebViewBridge(webView: AppWebView, val callback: (Pair<String, PostDetails>) -> Unit) {
    val webView: WebView = webView
    /**
     * Android runs JavascriptInterface methods on a background thread, so this map is concurrent.
     * It keeps only the last PostDetails stored for each URL.
     */
    val mediaByUrl = ConcurrentHashMap<String, PostDetails>()
    @JavascriptInterface
    fun sendDataJson(json: String?) {
    }

    @JavascriptInterface
    fun sendBlobData(data: String?, mimeType: String?) {
    }

    @JavascriptInterface
    fun loadLocalJsFile() {
    }


    @JavascriptInterface
    fun onUserNameChanged(userName: String) {
    }

    @JavascriptInterface
    fun endReceiveData() {
    }

    @JavascriptInterface
    fun onLoginPageChanged(loggedIn: Boolean) {
    }


    /**
     * Reads the asset "js/dlImage" completely and returns it as a string. The assets are taken
     * from the WebView's context.
     */
    @JavascriptInterface
    fun getDlImage(): String {
        val resources = webView.context.resources
        val outputStream = ByteArrayOutputStream()
        // use closes the asset stream even when a read throws.
        resources.assets.open("js/dlImage").use { stream ->
            val buffer = ByteArray(8192)
            // Copies the stream in 8192-byte chunks until read reports end of stream with -1.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
        }
        // Decodes the bytes with the platform default charset.
        val text = outputStream.toString()
        outputStream.close()
        return text
    }

    private val processedUrls = HashSet<String>()
    @JavascriptInterface
    fun parseHomeOrPostHtml(html: String?, url: String) {

        AppLogger.log { "###执行了 8 $url" }
        // A URL that already has an entry is not parsed again, so a page is only reparsed while no
        // result for it has been stored.
        if (html != null && !mediaByUrl.containsKey(url)) {
            try {
                // DOT_MATCHES_ALL lets a block span several lines. The non-greedy group stops at
                // the first closing tag, so each script block becomes its own match.
                val scriptRegex by lazy {
                    Regex(
                        """<script[^>]*type="application/json"[^>]*>(.*?)</script>""",
                        RegexOption.DOT_MATCHES_ALL
                    )
                }
                val scriptRegexLazy = scriptRegex
                val matches = scriptRegexLazy.findAll(html)

                // Each embedded JSON script block may carry a post, a polaris media or a reels payload
                for (match in matches) {
                    // Group 1 is the raw JSON between the tags.
                    val content = match.groupValues[1]
                    // A substring check runs before any JSON parsing, so blocks without the marker
                    // are never parsed.
                    val res = content.contains("xdt_api__v1__media__shortcode__web_info")
                    if (res) {
                        val require = JSONObject(content).optJSONArray("require")
                        // Each opt call returns null for a missing key or a wrong type, so any
                        // step off this path skips the block silently. Each item is sent to the
                        // callback on its own, and the map ends up holding the last one.
                        require?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(0)?.optJSONObject("__bbox")?.optJSONArray("require")?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(1)?.optJSONObject("__bbox")?.optJSONObject("result")?.optJSONObject("data")?.optJSONObject("xdt_api__v1__media__shortcode__web_info")?.optJSONArray("items")?.let {
                            for (i in 0 until it.length()) {
                                val item = it.getJSONObject(i).toString()
                                val postDetails = json.decodeFromString<PostDetails>(item)
                                callback.invoke(url to postDetails)
                                mediaByUrl[url] = postDetails
                                AppLogger.log { "### 抓取出来数据: $postDetails" }
                            }
                        }
                    }

                    if (content.contains("xig_polaris_media")) {
                        val content1 = content

                        // Uses the same path as the post case but reads the logged-out media
                        // object, re-serialized so it can be decoded as a single PostDetails.
                        val jsonString = JSONObject(content1).optJSONArray("require")?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(0)?.optJSONObject("__bbox")?.optJSONArray("require")?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(1)?.optJSONObject("__bbox")?.optJSONObject("result")?.optJSONObject("data")?.optJSONObject("xig_polaris_media")?.optJSONObject("if_not_gated_logged_out")?.toString()

                        if (jsonString != null) {
                            val parsedPostDetails = json.decodeFromString<PostDetails>(jsonString)
                            callback.invoke(url to parsedPostDetails)
                            mediaByUrl[url] = parsedPostDetails
                        }
                    }

                    if (content.contains("xdt_api__v1__feed__reels_media")) {
                        val require = JSONObject(content).optJSONArray("require")
                        val middleObj = require?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(0)?.optJSONObject("__bbox")?.optJSONArray("require")?.optJSONArray(0)?.optJSONArray(3)?.optJSONObject(1)?.optJSONObject("__bbox")?.optJSONObject("result")

                        val resultSnippet = middleObj?.optJSONObject("data")?.optJSONObject("xdt_api__v1__feed__reels_media")?.optJSONArray("reels_media")

                        // optString already gives "" for a missing id; the fallback only applies
                        // when the reels array or its first element is absent.
                        val id = resultSnippet?.optJSONObject(0)?.optString("id")?:""

                        // With no user, optString yields "" and decoding fails. runCatching turns
                        // that into a null profile instead of ending the block.
                        val userProfile = runCatching {
                            json.decodeFromString<UserProfile>(resultSnippet?.optJSONObject(0)?.optString("user")?:"")
                        }.getOrNull()

                        val reelList = mutableListOf<UserReelsMedia>()

                        val edgeList = middleObj?.optJSONObject("data")?.optJSONObject("xdt_api__v1__feed__reels_media__connection")?.optJSONArray("edges")

                        // Every reel is decoded, but only the last reel's items become carousel
                        // entries, each tagged with the first reel's id. For example, two reels
                        // with three items in the second give one PostDetails with three entries.
                        resultSnippet?.let {
                            (0 until it.length()).forEach { i ->
                                val item = it.getJSONObject(i)
                                val reel = json.decodeFromString<UserReelsMedia>(item.toString())
                                reelList.add(reel)
                            }
                            val carouselData = reelList.lastOrNull()

                            val uniqueFirstItems = carouselData?.items?.map {
                                return@map CarouselMediaItem(
                                    id = id,
                                    imageVersions = it.imageVersions,
                                    videoVersions = it.videoVersions
                                )
                            }

                            val last = PostDetails(
                                carouselMedia = uniqueFirstItems,
                                user = userProfile
                                )
                            callback.invoke(url to last)
                            mediaByUrl[url] = last
                            AppLogger.log { "### reels_media $url: ${reelList.size}" }
                        }

                        // Edge nodes are appended to the same list, so the last edge node wins
                        // when there are edges. With an empty edge array, the last reel from above
                        // is emitted again. Here each carousel id comes from the item itself,
                        // defaulting to "". A missing node decodes "" and throws.
                        edgeList?.let {
                            (0 until it.length()).forEach {i ->
                                val nodeSnippet = it.getJSONObject(i).optJSONObject("node")
                                val reel = json.decodeFromString<UserReelsMedia>(nodeSnippet?.toString()?:"")
                                reelList.add(reel)
                            }
                            val carouselData = reelList.lastOrNull()
                            val uniqueFirstItems = carouselData?.items?.map {
                                return@map CarouselMediaItem(
                                    id =it.id?:"",
                                    imageVersions = it.imageVersions,
                                    videoVersions = it.videoVersions
                                )
                            }
                            val last = PostDetails(
                                carouselMedia = uniqueFirstItems,
                                user = userProfile
                            )
                            callback.invoke(url to last)
                            mediaByUrl[url] = last
                            AppLogger.log { "### reels_media connection $url: ${reelList.size}" }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AppLogger.log { "### 已处理过或 html 为空" }
        }
    }

    @JavascriptInterface
    fun storeCollectList(key: String?, value: String?) {
    }
    /**
     * Only logs the event string.
     */
    @JavascriptInterface
    fun sendEventAgent(event: String?) {
        AppLogger.log { "sendEventAgent: $event" }
    }

}
