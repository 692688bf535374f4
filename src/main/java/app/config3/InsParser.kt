/*
 * Fetches an Instagram embed page and turns its HTML into an InsPostData through a chain of
 * fallback parsers. buildEmbedRequest makes the request, and fetchEmbed sends it over Cronet when
 * InsParseEnv has a context, or over the shared lazy OkHttp client otherwise, then hands the body
 * to parsePostPage. parsePostPage tries these in turn: the ServerJS payload, an image-only post
 * read from the embed markup, PostPageParser, then contextJSON, __additionalDataLoaded and og meta
 * tags, all fed through buildPostData, buildPostNode and the pick*Url helpers. When a parsed video
 * node has no playable URL, resolveEmptyVideo calls mergePrefetchedData, which downloads the reel
 * and post pages for the shortcode and fills in the gaps. Each step reports to AnalyticsHolder and
 * InsParseEnv, and failures come back as InsParseException or ParseResult codes.
 */
package app.config3

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.os.SystemClock
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import com.synerix.android.ump.ins.parser.InsParseException
import app.network3.CronetFetcher
import linkutil.HtmlText
import app.instagram.pattern.InstagramLinkParser
import font.RequestExecutor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.json.JSONTokener
import org.jsoup.Jsoup
import http.ParseResult
import app.ins.parse.MediaJsonParser
import app.ins.parse.PostPageParser
import java.util.ArrayDeque
import java.util.regex.Pattern

object InsParser {

    /**
     * Created on first access and then shared by the OkHttp fallback in fetchEmbed and by
     * mergePrefetchedData; Kotlin's default lazy is synchronized, so concurrent first calls still
     * build a single client.
     */
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    /**
     * Returns the first source that yields data, in a fixed order of preference. It throws
     * InsParseException 1101 on a login wall. If every source fails, it rethrows the
     * PostPageParser exception when that was an InsParseException, and otherwise throws 3302. The
     * url argument is used only as a key for failure logging and event callbacks; finalUrl is the
     * URL the response actually came from after redirects.
     */
    fun parsePostPage(url: String, html: String, finalUrl: String, isPost: Boolean, isReal: Boolean): InsPostData {
        // A login redirect or the login route marker anywhere in the body means no post content
        // can be read, so parsing stops before any fallback runs.
        if (finalUrl.contains("/accounts/login/") || html.contains("PolarisCAAIGLoginHomepageRoute") || html.contains("/accounts/login/?next=")) {
            throw InsParseException(1101)
        }
        // Payload handed to ServerJS on the embed page
        val handleJson = try {
            // Because `.` does not cross line breaks, the greedy capture runs to the last ");" on
            // that same line that is directly followed by a word character.
            val matcher = Pattern.compile("new ServerJS\\(\\)\\);s\\.handle\\((.*)\\);\\b").matcher(html)
            if (matcher.find() && matcher.groupCount() >= 1) matcher.group(1) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var nativeData: InsPostData? = null
        // The native path runs only when a ServerJS payload was found; pages without one go
        // straight to PostPageParser.
        if (!handleJson.isNullOrEmpty()) {
            // A payload that is not a JSON object yields null here, so the parsers below still
            // run.
            val handleObject = runCatching { JSONObject(handleJson) }.getOrNull()
            // Any exception from MediaJsonParser is swallowed, so a malformed payload counts as a
            // plain miss and the later fallbacks still get their turn.
            nativeData = try {
                handleObject?.let { MediaJsonParser.parseRequireData(it, isReal) }
            } catch (e: Exception) {
                null
            }
            if (nativeData == null) {
                InsParseEnv.recordFailedHtml(url, "NativeNoLogin1", html)
            }
            // The markup fallback applies to posts only; reels with no native data fall through to
            // PostPageParser.
            if (nativeData == null && isPost) {
                InsParseEnv.eventCallback?.invoke(url, "parse_no_login_native1_post", null)
                // Build an image post from the embed page markup
                val embedDocument = Jsoup.parse(html)
                // The media type is read from the data-media-type attribute of the first element
                // with class Embed. A missing attribute is treated as an image, and any value
                // containing "Video" ends this fallback with null, because the markup path has no
                // source for a video URL.
                val mediaType = embedDocument.getElementsByClass("Embed").getOrNull(0)?.attr("data-media-type")
                nativeData = if (mediaType == null || !mediaType.contains("Video")) {
                    val imagePost = InsPostData()
                    imagePost.parseClient = MediaJsonParser::class.java.simpleName + "_createPost"
                    // Without an image src the result is null. A post with no displayable image is
                    // not worth returning.
                    val imageUrl = embedDocument.getElementsByClass("EmbeddedMediaImage").getOrNull(0)?.attr("src")
                    if (!imageUrl.isNullOrEmpty()) {
                        val caption = embedDocument.getElementsByClass("Caption").getOrNull(0)?.text()
                        val info = InsPostBasicInfo()
                        info.displayUrl = imageUrl
                        info.caption = caption
                        val likeText = embedDocument.getElementsByClass("SocialProof").getOrNull(0)?.text()
                        val starCount = if (likeText != null) {
                            try {
                                // Commas are removed before the first run of digits is taken. For
                                // example, "1,204 likes" gives 1204. Text with no digits gives -1,
                                // and a digit run too long for a Long throws
                                // NumberFormatException, which is caught and also gives -1.
                                val matcher = Pattern.compile("(\\d+)").matcher(likeText.replace(",", ""))
                                if (matcher.find() && matcher.groupCount() > 0) {
                                    // The pattern has one group, so group(0), the whole match, is
                                    // the same digit run as group 1.
                                    matcher.group(0)?.toLong() ?: -1L
                                } else {
                                    -1L
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                -1L
                            }
                        } else {
                            -1L
                        }
                        info.starCount = starCount
                        imagePost.basicInfo = info
                        val profile = InsUserProfile()
                        val userName = embedDocument.getElementsByClass("UsernameText").getOrNull(0)?.text()
                        val avatarUrl = embedDocument.getElementsByClass("Avatar").getOrNull(0)
                            ?.getElementsByTag("img")
                            ?.getOrNull(0)
                            ?.attr("src")
                        profile.profilePicUrl = avatarUrl
                        profile.userName = userName
                        profile.fullName = userName
                        // The embed markup exposes no owner id, so it is set to an empty string
                        // rather than left unset.
                        profile.ownerId = ""
                        imagePost.userProfile = profile
                        val nodes = ArrayList<InsPostDataNode>()
                        val node = InsPostDataNode()
                        node.isVideo = false
                        node.displayUrl = imageUrl
                        node.mediaUrl = ""
                        node.itemId = ""
                        nodes.add(node)
                        imagePost.nodes = nodes
                        if (nodes.isEmpty()) null else imagePost
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (nativeData != null) {
                    InsParseEnv.eventCallback?.invoke(url, "parse_no_login_native1_post_success", null)
                }
            }
        }
        // Native data wins outright; PostPageParser runs only when both the ServerJS payload and
        // the markup fallback produced nothing.
        if (nativeData != null) return nativeData
        // Any failure is kept rather than thrown at once, so the meta and JSON scans below still
        // run. The failure is rethrown only if they also come up empty.
        val parseResult = runCatching { PostPageParser.parsePostPage(url, html, isPost) }
        val failure = parseResult.exceptionOrNull()
        val insData = parseResult.getOrNull()
        if (insData != null) return insData
        val metaMap = LinkedHashMap<String, String>()
        val document = Jsoup.parse(html)
        // The key is the property attribute, or name when property is empty; content is stripped
        // of HTML. Pairs with an empty key or value are skipped, and a repeated key keeps its last
        // value.
        document.select("meta[property],meta[name]").forEach {
            val orEmpty = it.attr("property").ifEmpty { it.attr("name") }
            val orEmpty2 = HtmlText.stripHtml(it.attr("content"))
            if (orEmpty.isNotEmpty() && orEmpty2.isNotEmpty()) metaMap[orEmpty] = orEmpty2
        }
        // Media embedded as a JSON string under "contextJSON"
        var contextMedia: JSONObject? = null
        var queryStart = 0
        while (true) {
            // The key with its quotes is 13 characters long, which is why the search resumes at
            // next + 13 and never finds the same occurrence twice.
            val next = html.indexOf("\"contextJSON\"", queryStart)
            if (next < 0) break
            queryStart = next + 13
            val colon = html.indexOf(':', queryStart)
            // The colon must lie within 18 characters of the key's start, which leaves at most
            // five characters between the closing quote and the colon. A colon further away
            // belongs to some other token, so this occurrence is skipped.
            if (colon < 0 || colon - next > 18) continue
            // Only a JSON string value is accepted here. An unquoted object after the colon is
            // skipped by the check that follows.
            var quoteStart = colon + 1
            while (quoteStart < html.length && html[quoteStart].isWhitespace()) quoteStart++
            if (quoteStart >= html.length || html[quoteStart] != '"') continue
            // Finds the closing quote by skipping each character that follows a backslash. It
            // yields -1 when the string runs off the end of the HTML, and the check below rejects
            // that case.
            val quotedClose = run {
                var escaped = false
                var index = quoteStart + 1
                val length = html.length
                while (true) {
                    if (index >= length) {
                        index = -1
                        break
                    }
                    val current = html[index]
                    if (escaped) {
                        escaped = false
                        index++
                    } else if (current == '\\') {
                        escaped = true
                        index++
                    } else if (current == '"') {
                        break
                    } else {
                        index++
                    }
                }

                index
            }
            if (quotedClose <= quoteStart) continue
            val jsonString = runCatching {
                // The value is double-encoded. JSONTokener first decodes the quoted literal, with
                // its escapes, into plain text, and that text is then parsed as an object. A value
                // that is not a string or not valid JSON moves on to the next occurrence.
                JSONTokener(html.substring(quoteStart, quotedClose + 1)).nextValue() as? String
            }.getOrNull() ?: continue
            val jsonObject = runCatching { JSONObject(jsonString) }.getOrNull() ?: continue
            // gql_data.shortcode_media takes precedence over context.media, and the first
            // occurrence that yields either one ends the scan.
            val gqlMedia = jsonObject.optJSONObject("gql_data")?.optJSONObject("shortcode_media")
            if (gqlMedia != null) {
                contextMedia = gqlMedia
                break
            }
            val media = jsonObject.optJSONObject("context")?.optJSONObject("media")
            if (media != null) {
                contextMedia = media
                break
            }
        }
        // Otherwise look into the window.__additionalDataLoaded payloads
        if (contextMedia == null) {
            var searchStart = 0
            while (true) {
                // Each window.__additionalDataLoaded call is scanned from the first brace after
                // it, and that balanced object is searched for media.
                val dataStart = html.indexOf("window.__additionalDataLoaded", searchStart)
                if (dataStart < 0) break
                val braceStart = html.indexOf('{', dataStart)
                if (braceStart < 0) break
                val jsonText = extractJsonObject(braceStart, html)
                // The next search starts past the extracted object, or one character past the
                // brace when extraction fails, so the loop always advances. For example, a brace
                // at 500 with a 120-character object resumes the search at 620.
                searchStart = maxOf(jsonText.length, 1) + braceStart
                if (jsonText.isEmpty()) continue
                val json = runCatching { JSONObject(jsonText) }.getOrNull() ?: continue
                val media = findShortcodeMedia(json)
                if (media != null) {
                    contextMedia = media
                    break
                }
            }
        }
        // Without structured media, an og:image or an og:video tag alone is enough. Both branches
        // build the post from meta tags only, with a null media object.
        val postData = if (contextMedia != null) {
            buildPostData(metaMap, contextMedia, url)
        } else {
            val imageUrl = metaMap["og:image"]
            if (!imageUrl.isNullOrEmpty()) {
                buildPostData(metaMap, null, url)
            } else {
                val videoUrl = metaMap["og:video"]
                if (!videoUrl.isNullOrEmpty()) {
                    buildPostData(metaMap, null, url)
                } else null
            }
        }
        if (postData != null) return postData
        // A specific parser error is more useful to callers than the generic 3302, so it takes
        // priority when the meta and JSON scans also failed.
        if (failure is InsParseException) throw failure
        throw InsParseException(3302)

    }

    /**
     * Builds a post from one media JSON object, from the page's meta tags, or from both.
     * Structured fields win, and meta tags act only as fallbacks. It returns null when there is
     * neither JSON nor any URL, or when no node could be built. Counts that cannot be found are
     * set to -1, and the id and timestamp default to an empty string and 0.
     */
    fun buildPostData(meta: Map<String, String>, mediaJson: JSONObject?, pageUrl: String): InsPostData? {
        val imageUrl = pickImageUrl(mediaJson, meta)
        val videoUrl = pickVideoUrl(mediaJson, meta)
        if (mediaJson == null && imageUrl.isEmpty() && videoUrl.isEmpty()) return null
        // The user object is preferred over owner when both exist.
        val ownerJson = mediaJson?.optJSONObject("user") ?: mediaJson?.optJSONObject("owner")
        val nodes = ArrayList<InsPostDataNode>()
        // Carousel children are tried first, then edge_sidecar_to_children edges, and only when
        // neither is present is the media object itself treated as a single node. Each child
        // receives the top-level image and video URLs as fallbacks.
        val carouselMedia = mediaJson?.optJSONArray("carousel_media")
        if (carouselMedia != null && carouselMedia.length() > 0) {
            for (index in 0 until carouselMedia.length()) {
                buildPostNode(sidecarJson = carouselMedia.optJSONObject(index), fallbackImageUrl = imageUrl, fallbackVideoUrl = videoUrl)?.let { nodes.add(it) }
            }
        } else {
            val sidecarEdges = mediaJson
                ?.optJSONObject("edge_sidecar_to_children")
                ?.optJSONArray("edges")
            if (sidecarEdges != null && sidecarEdges.length() > 0) {
                for (index in 0 until sidecarEdges.length()) {
                    val edge = sidecarEdges.optJSONObject(index)
                    buildPostNode(sidecarJson = edge?.optJSONObject("node"), fallbackImageUrl = imageUrl, fallbackVideoUrl = videoUrl)?.let { nodes.add(it) }
                }
            } else {
                buildPostNode(sidecarJson = mediaJson, fallbackImageUrl = imageUrl, fallbackVideoUrl = videoUrl)?.let { nodes.add(it) }
            }
        }
        if (nodes.isEmpty()) return null
        return InsPostData().apply {
            parseClient = "InsParseClient_embed_like_script"
            basicInfo = InsPostBasicInfo().apply {
                // optString returns an empty string for a missing key, so the id comes from "id"
                // when that is non-empty, otherwise from "pk", otherwise stays empty.
                id = mediaJson?.let { item -> arrayOf("id", "pk").firstNotNullOfOrNull { key -> item.optString(key).takeIf { it.isNotEmpty() } } }.orEmpty()
                displayUrl = imageUrl
                // taken_at_timestamp is used when positive, otherwise taken_at, and 0 when there
                // is no media JSON.
                takenAtTimestampInSeconds = mediaJson?.optLong("taken_at_timestamp", 0L)?.takeIf { it > 0L }?: mediaJson?.optLong("taken_at", 0L)?: 0L
                // The caption comes from caption.text, then the first edge_media_to_caption node,
                // and finally the og:description tag. The result is empty rather than null when
                // all three are missing.
                caption = mediaJson?.optJSONObject("caption")?.optString("text")?.ifEmpty { null }?: mediaJson?.optJSONObject("edge_media_to_caption") ?.optJSONArray("edges") ?.optJSONObject(0) ?.optJSONObject("node") ?.optString("text") ?.ifEmpty { null }?: meta["og:description"].orEmpty()
                // comment_count is used when it is zero or more; otherwise
                // edge_media_to_comment.count is used, and -1 remains only when there is no media
                // JSON or neither field yields a value.
                commentCount = mediaJson?.optLong("comment_count", -1L)?.takeIf { it >= 0L }?: mediaJson?.optJSONObject("edge_media_to_comment")?.optLong("count")?: -1L
                // Likes are looked up in like_count, then edge_liked_by.count, then
                // edge_media_preview_like.count, with -1 as the final default.
                starCount = mediaJson?.optLong("like_count", -1L)?.takeIf { it >= 0L }?: mediaJson?.optJSONObject("edge_liked_by") ?.optLong("count") ?: mediaJson?.optJSONObject("edge_media_preview_like") ?.optLong("count") ?: -1L
            }
            userProfile = InsUserProfile().apply {
                // A missing profile_pic_url still produces an empty string, since optString never
                // returns null. The value stays null only when there is no owner object.
                profilePicUrl = ownerJson?.optString("profile_pic_url")?.let {
                    HtmlText.stripHtml(it)
                }
                userName = ownerJson?.optString("username").orEmpty()
                fullName = ownerJson?.optString("full_name").orEmpty()
                // The owner id prefers pk and falls back to id, as the post id does but in the
                // opposite order.
                ownerId = ownerJson?.optString("pk")?.takeIf { it.isNotEmpty() }
                    ?: ownerJson?.optString("id").orEmpty()
                isPrivate = ownerJson?.optBoolean("is_private") ?: false
                jumpUrl = pageUrl
            }
            this.nodes = nodes
        }
    }

    /**
     * These are the three page shapes that mergePrefetchedData fetches for a shortcode, tried in
     * this order.
     */
    fun reelUrls(shortcode: String): List<String> = listOf(
        "https://www.instagram.com/reels/$shortcode/",
        "https://www.instagram.com/reel/$shortcode/",
        "https://www.instagram.com/p/$shortcode/"
    )

    /**
     * Builds one media node. The caller's fallback URLs are wrapped as og:image and og:video
     * entries so that the pick*Url helpers fall back to them. It returns null when neither an
     * image nor a video URL results.
     */
    fun buildPostNode(
        sidecarJson: JSONObject?,
        fallbackImageUrl: String,
        fallbackVideoUrl: String
    ): InsPostDataNode? {
        val displayUrl = pickImageUrl(
            sidecarJson,
            mapOf(
                "og:image" to fallbackImageUrl
            )
        )
        val videoUrl = pickVideoUrl(
            sidecarJson,
            mapOf(
                "og:video" to fallbackVideoUrl
            )
        )
        if (displayUrl.isEmpty() && videoUrl.isEmpty()) return null
        val mediaType = sidecarJson?.optString("media_type").orEmpty()
        val typeName = sidecarJson?.optString("__typename").orEmpty()
        // A node counts as video if it has a video URL, if media_type is the number 2, or if the
        // media_type or __typename string mentions video. A video node can therefore still end up
        // with an empty mediaUrl, which is the case resolveEmptyVideo looks for.
        val isVideo = videoUrl.isNotEmpty() ||
            sidecarJson?.optInt("media_type") == 2 ||
            mediaType.contains("video", ignoreCase = true) ||
            typeName.contains("video", ignoreCase = true)
        return InsPostDataNode().apply {
            this.isVideo = isVideo
            // Image nodes always get an empty mediaUrl, even when a video URL was found.
            this.mediaUrl = if (isVideo) videoUrl else ""
            this.displayUrl = displayUrl
            this.thumbnailUrl = displayUrl
            this.itemId = sidecarJson?.let { item -> arrayOf(
                "id",
                "pk"
            ).firstNotNullOfOrNull { key -> item.optString(key).takeIf { it.isNotEmpty() } } }.orEmpty()
            // optDouble gives NaN for a missing key, and Kotlin converts NaN to 0. Fractions are
            // truncated, so 12.7 seconds becomes 12.
            this.duration = sidecarJson?.optDouble("video_duration")?.toLong()?: 0L
        }
    }

    /**
     * Builds a GET request for the "/embed/captioned/" form of a link, with headers shaped like a
     * desktop Chrome page navigation. Empty and story links are passed through unchanged before
     * the suffix is added.
     */
    fun buildEmbedRequest(link: String): Request {
        val normalizedLink = link
        // A link that fully matches shortUrlPattern has the text of its group 2 removed. Otherwise
        // a full match of mentionPattern gets the same treatment. Any other link is used as it is.
        val requestUrl: String = if (normalizedLink.isEmpty() || InstagramLinkParser.isStoryUrl(normalizedLink) || !InstagramLinkParser.shortUrlPattern.value.matcher(normalizedLink).matches()) {
            if (normalizedLink.isEmpty() || InstagramLinkParser.isStoryUrl(normalizedLink) || !InstagramLinkParser.mentionPattern.value.matcher(normalizedLink).matches()) {
                normalizedLink
            } else {
                val matcher = InstagramLinkParser.mentionPattern.value.matcher(normalizedLink)
                if (matcher.find() && matcher.groupCount() >= 2) {
                    runCatching {
                        // replace removes every occurrence of the group text, not only the matched
                        // span. runCatching keeps the original link if the group did not
                        // participate and the call fails.
                        normalizedLink.replace(matcher.group(2), "")
                    }.getOrDefault(normalizedLink)
                } else {
                    normalizedLink
                }
            }
        } else {
            val matcher = InstagramLinkParser.shortUrlPattern.value.matcher(normalizedLink)
            if (matcher.find() && matcher.groupCount() >= 2) {
                runCatching {
                    normalizedLink.replace(matcher.group(2), "")
                }.getOrDefault(normalizedLink)
            } else {
                normalizedLink
            }
        }
        // Any existing embed segment, query and fragment is removed before the suffix is added, so
        // the request never doubles it. For example, ".../p/ABC/?igsh=x" becomes
        // ".../p/ABC/embed/captioned/".
        val embedUrl = requestUrl
            .replace("embed/captioned/", "")
            .replace("embed/", "")
            .substringBefore("?")
            .substringBefore("#")
            .trimEnd('/') + "/embed/captioned/"
        // OkHttp's Request.Builder.url rejects strings that are not http or https URLs with
        // IllegalArgumentException, so an empty or relative link fails here.
        return Request.Builder()
            .url(embedUrl)
            .header(
                "User-Agent",
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7445.0 Safari/537.36"
            )
            .header(
                "accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
            )
            .header("accept-language", "en-GB,en;q=0.9")
            .header("cache-control", "no-cache")
            .header(
                "sec-ch-ua",
                "\"Chromium\";v=\"143\", \"Google Chrome\";v=\"143\", \"Not A(Brand\";v=\"24\""
            )
            .header(
                "sec-ch-ua-full-version-list",
                "\"Chromium\";v=\"143.0.7445.0\", \"Google Chrome\";v=\"143.0.7445.0\", \"Not A(Brand\";v=\"24.0.0.0\""
            )
            .header("sec-ch-ua-mobile", "?0")
            .header("sec-ch-ua-model", "\"\"")
            .header("sec-ch-ua-platform", "\"Linux\"")
            .header("sec-ch-ua-platform-version", "\"\"")
            .header("sec-fetch-dest", "document")
            .header("sec-fetch-mode", "navigate")
            .header("sec-fetch-site", "none")
            .header("sec-fetch-user", "?1")
            .header("upgrade-insecure-requests", "1")
            .build()
    }

    /**
     * Returns the balanced object that starts at startBrace, including both braces, or an empty
     * string when the text ends first. Callers pass the index of a '{'. For example, {"a":"}"} is
     * returned whole, because the brace inside the string is ignored.
     */
    fun extractJsonObject(
        startBrace: Int,
        text: String
    ): String {
        var inString = false
        // Both double and single quotes open strings, so JavaScript-style literals in page scripts
        // do not upset the brace count. The quote that opened a string is the only one that closes
        // it.
        var quoteChar = 0.toChar()
        var escaped = false
        var depth = 0
        var index = startBrace
        val length = text.length
        while (index < length) {
            val current = text[index]
            if (inString) {
                when {
                    // A character after a backslash is consumed unconditionally, so an escaped
                    // quote never ends the string.
                    escaped -> escaped = false
                    current == '\\' -> escaped = true
                    current == quoteChar -> inString = false
                }
            } else {
                if (current == '"' || current == '\'') {
                    inString = true
                    quoteChar = current
                }
                if (current == '{') depth++
                if (current == '}' && --depth == 0) {
                    return text.substring(startBrace, index + 1)
                }
            }
            index++
        }
        return ""
    }

    /**
     * Finds the media object inside a payload. Known fixed paths are checked first, then a
     * breadth-first walk looks for the shallowest object that looks like media. It returns null if
     * nothing matches.
     */
    fun findShortcodeMedia(json: JSONObject): JSONObject? {
        json.optJSONObject("shortcode_media")?.let { return it }
        json.optJSONObject("graphql")?.optJSONObject("shortcode_media")?.let { return it }
        json.optJSONObject("data")?.optJSONObject("shortcode_media")?.let { return it }
        json.optJSONObject("data")?.optJSONObject("xdt_shortcode_media")?.let { return it }
        // At the top level, items[0] is accepted without checking for a code, unlike in the walk
        // below.
        json.optJSONArray("items")?.optJSONObject(0)?.let { return it }
        // A root that is itself media is returned as it is.
        if (hasVideoVersions(json)) return json
        // Breadth-first search through nested objects
        val deque = ArrayDeque<JSONObject>()
        deque.add(json)
        while (!deque.isEmpty()) {
            val currentJson = deque.removeFirst()
            currentJson.optJSONObject("shortcode_media")?.let { return it }
            val items = currentJson.optJSONArray("items")
            if (items != null) {
                val item = items.optJSONObject(0)
                // Inside the walk, an item counts only when it carries a code or a shortcode.
                if (item != null && (
                    item.optString("code").isNotEmpty() ||
                    item.optString("shortcode").isNotEmpty()
                )) {
                    return item
                }
            }
            if (hasVideoVersions(currentJson)) return currentJson
            for (key in currentJson.keys()) {
                val value = currentJson.opt(key)
                if (value is JSONObject) deque.add(value)
            }
        }
        return null
    }

    /**
     * Picks the image URL from image_versions2.candidates[0].url, then display_url, thumbnail_src,
     * display_uri, and finally the og:image meta value. JSON values are HTML-stripped, and an
     * empty string means no source had one.
     */
    fun pickImageUrl(
        mediaJson: JSONObject?,
        meta: Map<String, String>
    ): String {
        return mediaJson ?.optJSONObject("image_versions2") ?.optJSONArray("candidates") ?.optJSONObject(0) ?.optString("url") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: mediaJson ?.optString("display_url") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: mediaJson ?.optString("thumbnail_src") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: mediaJson ?.optString("display_uri") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: meta["og:image"].orEmpty()
    }

    /**
     * Picks the video URL from video_versions[0].url, then video_url, then a bare url key, then
     * og:video and og:video:secure_url from meta. The first non-empty value wins, and an empty
     * string means no video was found.
     */
    fun pickVideoUrl(
        mediaJson: JSONObject?,
        meta: Map<String, String>
    ): String {
        return mediaJson ?.optJSONArray("video_versions") ?.optJSONObject(0) ?.optString("url") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: mediaJson ?.optString("video_url") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: mediaJson ?.optString("url") ?.takeIf { it.isNotEmpty() } ?.let { HtmlText.stripHtml(it) } ?: meta["og:video"].orEmpty().ifEmpty { meta["og:video:secure_url"].orEmpty() }
    }

    /**
     * Despite its name, this also returns true for any object that has a code or shortcode and
     * either media_type 2, is_video, or an image_versions2 object, so image media with a code
     * passes too. Otherwise it needs a non-empty video_versions[0].url or video_url.
     */
    fun hasVideoVersions(json: JSONObject): Boolean {
        val videoVersions = json.optJSONArray("video_versions")
        return ((videoVersions != null && videoVersions.length() > 0) && (videoVersions.optJSONObject(0)?.optString("url").orEmpty().length > 0)) || json.optString("video_url").length > 0 || (json.optString("code").ifEmpty { json.optString("shortcode") }.isNotEmpty() && (json.optInt("media_type") == 2 || json.optBoolean("is_video") || json.optJSONObject("image_versions2") != null))
    }

    fun logEvent(
        eventName: String,
        site: String,
        link: String,
        isPost: Boolean,
        isReal: Boolean,
        targetUrl: String? = null,
        httpCode: Int? = null,
        costMs: Long? = null,
        bodySize: Int? = null,
        realCause: String? = null,
        cronetProtocol: String? = null,
        cronetWasCached: String? = null
    ) {
        val bundle = Bundle()
        bundle.putString("site", site)
        bundle.putString("link", link)
        // target_url is always present, and empty when not given. The other optional fields are
        // added only when non-null, and the string fields only when non-empty.
        bundle.putString("target_url", targetUrl ?: "")
        bundle.putString("species", if (isPost) "post" else "reel")
        bundle.putString("is_real_url", isReal.toString())
        if (httpCode != null) {
            bundle.putString("http_code", httpCode.toString())
        }
        if (costMs != null) {
            bundle.putString("cost_ms", costMs.toString())
        }
        if (bodySize != null) {
            bundle.putString("body_size", bodySize.toString())
        }
        realCause?.takeIf { it.isNotEmpty() }?.let { bundle.putString("real_cause", it) }
        cronetProtocol?.takeIf { it.isNotEmpty() }?.let { bundle.putString("cronet_protocol", it) }
        cronetWasCached?.takeIf { it.isNotEmpty() }?.let { bundle.putString("cronet_was_cached", it) }
        // Without an app or a logger the event is dropped silently.
        val app = AnalyticsHolder.app
        if (app != null) {
            AnalyticsHolder.logger?.logEvent(app, eventName, bundle)
        }
    }

    /**
     * Returns the result unchanged unless its data has a video node without a mediaUrl and a
     * shortcode can be taken from the link or the site. Otherwise it tries mergePrefetchedData. On
     * success it returns a new result with code 2000 that keeps the original link, headers and
     * targetUrl; on failure it returns the original result.
     */
    fun resolveEmptyVideo(
        result: ParseResult<InsPostData>,
        site: String,
        link: String,
        isPost: Boolean,
        isReal: Boolean
    ): ParseResult<InsPostData> {
        val data = result.data ?: return result
        val nodes = data.nodes
        if (nodes.isNullOrEmpty()) return result
        val needFix = nodes.any { it.isVideo && it.mediaUrl.isNullOrEmpty() }
        if (!needFix) return result
        // The link is checked first, and the site is used only when the link yields no shortcode.
        val shortcode = InstagramLinkParser.extractShortcode(link).takeIf { !it.isNullOrEmpty() }
            ?: InstagramLinkParser.extractShortcode(site).takeIf { !it.isNullOrEmpty() }
            ?: return result

        val startBundle = Bundle().apply {
            putString("site", site)
            putString("shortcode", shortcode)
            putString("species", if (isPost) "post" else "reel")
        }
        val startApp = AnalyticsHolder.app
        if (startApp != null) {
            AnalyticsHolder.logger?.logEvent(startApp, "tech_ins_main_video_start", startBundle)
        }

        // mergePrefetchedData fills the nodes in place on the same data object. A null return
        // means nothing was changed.
        val mergedData = mergePrefetchedData(
            site = site,
            shortcode = shortcode,
            isPost = isPost,
            isReal = isReal,
            currentData = data
        )

        if (mergedData != null) {
            val okBundle = Bundle().apply {
                putString("site", site)
                putString("shortcode", shortcode)
                putString("species", if (isPost) "post" else "reel")
            }
            val okApp = AnalyticsHolder.app
            if (okApp != null) {
                AnalyticsHolder.logger?.logEvent(okApp, "tech_ins_main_video_ok", okBundle)
            }
            return ParseResult(
                link = result.link,
                code = 2000,
                message = "success",
                data = mergedData,
                headers = result.headers,
                targetUrl = result.targetUrl
            )
        } else {
            val failBundle = Bundle().apply {
                putString("site", site)
                putString("shortcode", shortcode)
                putString("species", if (isPost) "post" else "reel")
            }
            val failApp = AnalyticsHolder.app
            if (failApp != null) {
                AnalyticsHolder.logger?.logEvent(failApp, "tech_ins_main_video_fail", failBundle)
            }
            return result
        }
    }

    /**
     * Sends the embed request and parses the body into a ParseResult, never throwing for HTTP or
     * parse failures. A 2xx with an empty body gives 4441, success gives 2000, InsParseException
     * keeps its own code, and any other exception gives 5552. A non-2xx status becomes the code
     * itself, with a message such as "[404]". Cronet transport exceptions are logged and rethrown.
     */
    @Throws(InterruptedException::class)
    fun fetchEmbed(request: Request, site: String, isPost: Boolean, isReal: Boolean): ParseResult<InsPostData> {
        // With no application context Cronet cannot be used, so the request goes through OkHttp
        // via RequestExecutor instead.
        val appContext = InsParseEnv.context?.applicationContext
        val url = request.url.toString()
        if (appContext != null) {
            val startTime = SystemClock.elapsedRealtime()
            logEvent("tech_ins_cronet_embed_request_start", site, url, isPost, isReal)
            val cronetResult = try {
                CronetFetcher.fetch(
                    appContext,
                    url,
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7445.0 Safari/537.36",
                    request.headers,
                    "GET",
                    null
                )
            } catch (e: Exception) {
                val cost = SystemClock.elapsedRealtime() - startTime
                logEvent(
                    eventName = "tech_ins_cronet_embed_request_fail",
                    site = site,
                    link = url,
                    isPost = isPost,
                    isReal = isReal,
                    costMs = cost,
                    realCause = e.message ?: e.javaClass.simpleName
                )
                // A transport failure is only logged here; the caller still receives the
                // exception.
                throw e
            }
            val headers = cronetResult.headers
            val body = cronetResult.body
            val error = cronetResult.error
            val statusCode = cronetResult.statusCode
            // The event counts as success only when the status is 2xx and Cronet reports no error.
            // Parsing below checks the status alone, so a 2xx with an error is still parsed.
            val eventName = if (statusCode in 200..299 && error == null) {
                "tech_ins_cronet_embed_request_success"
            } else {
                "tech_ins_cronet_embed_request_fail"
            }
            val cost = SystemClock.elapsedRealtime() - startTime
            logEvent(
                eventName,
                site,
                url,
                isPost,
                isReal,
                cronetResult.url.ifEmpty { url },
                statusCode,
                cost,
                body.length,
                cronetResult.error,
                headers["x-cronet-negotiated-protocol"],
                headers["x-cronet-was-cached"]
            )
            // The final URL after redirects is passed to parsePostPage so that its login-redirect
            // check can see it.
            val finalUrl = cronetResult.url.ifEmpty { url }
            val finalStatusCode = cronetResult.statusCode
            if (finalStatusCode in 200..299) {
                if (body.isEmpty()) {
                    return ParseResult(url, 4441, "Cronet response body is empty", null, headers, finalUrl)
                }
                return try {
                    // site, not the request URL, is passed as the parser's url, so failure logging
                    // is keyed by site.
                    val data = parsePostPage(site, body, finalUrl, isPost, isReal)
                    ParseResult(url, 2000, "success", data, headers, finalUrl)
                } catch (e: InsParseException) {
                    ParseResult(url, e.code, e.message ?: "", null, headers, finalUrl)
                } catch (e: Exception) {
                    ParseResult(url, 5552, e.message ?: e.javaClass.simpleName, null, headers, finalUrl)
                }
            }
            return ParseResult(url, finalStatusCode, "[$finalStatusCode]${error ?: ""}", null, headers, finalUrl)
        }
        logEvent(
            eventName = "tech_ins_cronet_embed_request_fallback",
            site = site,
            link = url,
            isPost = isPost,
            isReal = isReal,
            realCause = "app_context_is_null"
        )
        return RequestExecutor.execute(request, okHttpClient.value) { html, finalUrl ->
            parsePostPage(site, html, finalUrl, isPost, isReal)
        }
    }

    /**
     * For each page URL from reelUrls, it downloads the page and looks for a media object with a
     * video URL for this shortcode. The first page that yields one ends the loop: with no current
     * data, the new post is returned as it is; otherwise its video URL, display image, caption and
     * parseClient are merged into currentData, which is then returned. It returns null when no
     * page works.
     */
    fun mergePrefetchedData(
        site: String,
        shortcode: String,
        isPost: Boolean,
        isReal: Boolean,
        currentData: InsPostData?
    ): InsPostData? {
        var mergedData = currentData
        // An empty meta map makes pick*Url rely on JSON fields alone; og tags can never supply a
        // video URL here.
        val meta = emptyMap<String, String>()
        for (url in reelUrls(shortcode)) {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7445.0 Safari/537.36")
                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8")
                .header("accept-language", "en-GB,en;q=0.9")
                .header("cache-control", "no-cache")
                .header("pragma", "no-cache")
                .header("sec-ch-ua", "\"Chromium\";v=\"143\", \"Google Chrome\";v=\"143\", \"Not A(Brand\";v=\"24\"")
                .header("sec-ch-ua-full-version-list", "\"Chromium\";v=\"143.0.7445.0\", \"Google Chrome\";v=\"143.0.7445.0\", \"Not A(Brand\";v=\"24.0.0.0\"")
                .header("sec-ch-ua-mobile", "?0")
                .header("sec-ch-ua-model", "\"\"")
                .header("sec-ch-ua-platform", "\"Linux\"")
                .header("sec-ch-ua-platform-version", "\"\"")
                .header("sec-fetch-dest", "document")
                .header("sec-fetch-mode", "navigate")
                .header("sec-fetch-site", "none")
                .header("sec-fetch-user", "?1")
                .header("upgrade-insecure-requests", "1")
                .build()
            val appContext = InsParseEnv.context?.applicationContext
            val body = if (appContext != null) {
                val startTime = SystemClock.elapsedRealtime()
                logEvent("tech_ins_cronet_embed_request_start", site, url, isPost, isReal)
                // Cronet exceptions are caught and logged under the same event names that
                // fetchEmbed uses, and they count as a missing body rather than ending the loop.
                val cronetResult =
                    runCatching {
                        CronetFetcher.fetch(
                            appContext,
                            url,
                            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/143.0.7445.0 Safari/537.36",
                            request.headers,
                            "GET",
                            null
                        )
                    }.onSuccess {
                        val isSuccess = it.statusCode in 200..299 && it.error == null
                        val eventName = if (isSuccess) {
                            "tech_ins_cronet_embed_request_success"
                        } else {
                            "tech_ins_cronet_embed_request_fail"
                        }
                        val cost = SystemClock.elapsedRealtime() - startTime
                        logEvent(
                            eventName = eventName,
                            site = site,
                            link = url,
                            isPost = isPost,
                            isReal = isReal,
                            targetUrl = it.url.ifEmpty { url },
                            httpCode = it.statusCode,
                            costMs = cost,
                            bodySize = it.body.length,
                            realCause = it.error,
                            cronetProtocol = it.headers["x-cronet-negotiated-protocol"],
                            cronetWasCached = it.headers["x-cronet-was-cached"]
                        )
                    }.onFailure {
                        val cost = SystemClock.elapsedRealtime() - startTime
                        val cause = it.message ?: it.javaClass.simpleName
                        logEvent(
                            eventName = "tech_ins_cronet_embed_request_fail",
                            site = site,
                            link = url,
                            isPost = isPost,
                            isReal = isReal,
                            costMs = cost,
                            realCause = cause
                        )
                    }.getOrNull()
                // Only a 2xx response with no Cronet error and a non-empty body is searched;
                // anything else moves on to the next URL.
                cronetResult?.takeIf {
                    it.statusCode in 200..299 &&
                        it.error == null &&
                        it.body.isNotEmpty()
                }?.body
            } else {
            // The OkHttp path likewise gives null for a non-success status, an empty body or any
            // exception.
            runCatching {
                okHttpClient.value.newCall(request).execute().use { response ->
                    response
                        .takeIf { responseValue -> responseValue.isSuccessful }
                        ?.body
                        ?.string()
                        ?.takeIf { bodyValue -> bodyValue.isNotEmpty() }
                }
            }.getOrNull()
            }
            if (body == null) continue
            if (url.contains("/accounts/login/")) continue
            // A login page is still searched when it also contains video_versions or the relay
            // cache marker, because the media may be present anyway.
            if (body.contains("PolarisCAAIGLoginHomepageRoute") &&
                !body.contains("\"video_versions\"") &&
                !body.contains("RelayPrefetchedStreamCache")
            ) {
                continue
            }
            var mediaJson: JSONObject? = null
            var searchStart = 0
            while (true) {
                // Each "video_versions" occurrence is tried in turn. The quoted key is 16
                // characters long, so the next search starts just past it.
                val videoVersionsStart = body.indexOf("\"video_versions\"", searchStart).takeIf { it >= 0 } ?: break
                searchStart = videoVersionsStart + 16
                // Walk back to an enclosing object that carries this media
                val min = maxOf(0, videoVersionsStart - 300000)
                // Walks back from the key to each earlier '{' within 300,000 characters. The
                // innermost enclosing object that qualifies is taken first.
                for (index in videoVersionsStart downTo min + 1) {
                    if (body[index] != '{') continue
                    val jsonText = extractJsonObject(index, body)
                    // Objects under 200 characters, or without video_versions, or without the
                    // shortcode or a "pk" key, are skipped before any JSON parsing.
                    if (jsonText.length < 200 ||
                        !jsonText.contains("video_versions") ||
                        !(jsonText.contains(shortcode) || jsonText.contains("\"pk\""))
                    ) continue
                    val candidate = runCatching { JSONObject(jsonText) }.getOrNull()
                    val candidateMedia = candidate?.let { findShortcodeMedia(it) } ?: continue
                    val candidateCode = candidateMedia.optString("code").ifEmpty { candidateMedia.optString("shortcode") }
                    // A media object whose code names a different post is rejected, so a page
                    // listing several reels cannot supply the wrong video.
                    if (candidateCode.isNotEmpty() && candidateCode != shortcode) continue
                    if (pickVideoUrl(candidateMedia, meta).isNotEmpty()) {
                        mediaJson = candidateMedia
                        break
                    }
                }
                if (mediaJson != null) break
            }
            // Second strategy: within 500,000 characters after the RelayPrefetchedStreamCache
            // marker, look for the exact "code":"<shortcode>" pair and walk back up to 50,000
            // characters to the enclosing media. The needle already pins the shortcode, so no code
            // check is repeated here.
            if (mediaJson == null) {
                val relayIndex = body.indexOf("RelayPrefetchedStreamCache")
                if (relayIndex >= 0) {
                    val needle = "\"code\":\"$shortcode\""
                    val endExclusive = minOf(body.length, relayIndex + 500000)
                    val slice = body.substring(relayIndex, endExclusive)
                    var cursor = 0
                    while (true) {
                        val codeIndex = slice.indexOf(needle, cursor).takeIf { it >= 0 } ?: break
                        cursor = codeIndex + needle.length
                        val absoluteIndex = relayIndex + codeIndex
                        val min = maxOf(0, absoluteIndex - 50000)
                        for (index in absoluteIndex downTo min + 1) {
                            if (body[index] != '{') continue
                            val jsonText = extractJsonObject(index, body)
                            if (jsonText.length < 200) continue
                            val candidate = runCatching { JSONObject(jsonText) }.getOrNull()
                            val candidateMedia = candidate?.let { findShortcodeMedia(it) } ?: continue
                            if (pickVideoUrl(candidateMedia, meta).isNotEmpty()) {
                                mediaJson = candidateMedia
                                break
                            }
                        }
                        if (mediaJson != null) break
                    }
                }
            }
            // Only media with a playable URL is useful here, since filling missing video URLs is
            // the whole purpose.
            if (mediaJson == null || pickVideoUrl(mediaJson, meta).isEmpty()) continue
            // site becomes the post's jumpUrl.
            val prefetchData = buildPostData(meta, mediaJson, site) ?: continue
            prefetchData.parseClient = "InsParseClient_main_page_relay_prefetch"
            if (mergedData == null) {
                mergedData = prefetchData
                return mergedData
            }
            val mainNodes = mergedData.nodes
            val prefetchNodes = prefetchData.nodes
            // When either side has no nodes, the prefetched nodes replace the current ones
            // wholesale.
            if (mainNodes.isNullOrEmpty() || prefetchNodes.isNullOrEmpty()) {
                mergedData.nodes = prefetchNodes
                mergedData.parseClient = prefetchData.parseClient
                return mergedData
            }
            // Fills each video node that has no mediaUrl from the prefetched node at the same
            // index, or from the last one when the prefetched list is shorter. For example, three
            // main nodes and one prefetched node all draw from that single node. The display image
            // and thumbnail are copied only when empty, and the duration only when missing.
            mainNodes.forEachIndexed { index, node ->
                if (!node.isVideo || !node.mediaUrl.isNullOrEmpty()) return@forEachIndexed
                (prefetchNodes.getOrNull(index) ?: prefetchNodes.lastOrNull())?.takeIf { it.mediaUrl.isNullOrEmpty().not() }?.let {
                    node.mediaUrl = it.mediaUrl
                    if (node.displayUrl.isNullOrEmpty()) {
                        node.displayUrl = it.displayUrl
                        node.thumbnailUrl = it.thumbnailUrl
                    }
                    if (node.duration <= 0L && it.duration > 0L) {
                        node.duration = it.duration
                    }
                }
            }
            val hasMainVideo = mainNodes.any { it.isVideo && !it.mediaUrl.isNullOrEmpty() }
            val hasPrefetchVideo = prefetchNodes.any { it.isVideo && !it.mediaUrl.isNullOrEmpty() }
            // If index matching still left no playable video but the prefetched list has one, the
            // prefetched nodes replace the main nodes.
            if (!hasMainVideo && hasPrefetchVideo) {
                mergedData.nodes = prefetchNodes
            }
            val mainBasicInfo = mergedData.basicInfo
            // The display URL and caption are filled only when empty. Values the main parse
            // already found are kept.
            if (mainBasicInfo?.displayUrl.isNullOrEmpty()) {
                mainBasicInfo?.displayUrl = prefetchData.basicInfo?.displayUrl
            }
            val updatedBasicInfo = mergedData.basicInfo
            if (updatedBasicInfo?.caption.isNullOrEmpty()) {
                updatedBasicInfo?.caption = prefetchData.basicInfo?.caption
            }
            mergedData.parseClient = prefetchData.parseClient
            return mergedData
        }
        // Reached only when none of the three page URLs produced media with a video URL.
        return null
    }
}
