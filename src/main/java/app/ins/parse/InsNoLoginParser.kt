/*
 * Turns a Cronet fetch result for a no-login post request into a ParseResult. When the body cannot
 * be turned into post data, it builds a short diagnostic string saying why. buildResult checks the
 * HTTP status, then the body, then calls InsPostParser.parsePostData. On null data it logs the
 * body and throws with parseResponse's reason, which its own catch turns into a 5552 result.
 * parseResponse sorts the failure into HTML page, bad JSON, GraphQL error, non-ok status or
 * missing data path, and hands single media nodes to parseMediaNode. Its reasons all start with
 * nl3_null and are capped at 88 characters. truncateMessage shortens embedded fragments and turns
 * their colons into underscores, so the colon-separated fields stay apart.
 */
package app.ins.parse

import app.config3.AppConfig
import app.instagram.pattern.InstagramLinkParser
import app.network3.CronetFetchResult
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import org.json.JSONException
import org.json.JSONObject

/**
 * InsNoLoginParser
 * 负责未登录模式下的响应解析与失败原因诊断。
 */
object InsNoLoginParser {

    /** 将 Cronet 请求结果转换为解析结果 */
    fun buildResult(
        tag: String,
        endpoint: String,
        parseRspModel: String,
        cronetResult: CronetFetchResult,
    ): ParseResult<InsPostData> {
        val httpHeaders = cronetResult.headers
        val statusCode = cronetResult.statusCode
        val body = cronetResult.body

        // The status check comes first, so a non-2xx response is never parsed even if it carries a
        // body.
        return when {
            // httpCode keeps the real status. For example, 404 with a null error gives the message
            // "[404]".
            statusCode !in 200..299 -> ParseResult(
                httpModel = parseRspModel,
                httpCode = statusCode,
                httpMessage = "[$statusCode]${cronetResult.error ?: ""}",
                data = null,
                httpHeaders = httpHeaders,
                url = cronetResult.url,
            )
            // A 2xx response with an empty body gets code 4441. Its fixed message is under 88
            // characters, so take leaves it whole.
            body.isEmpty() -> ParseResult(
                httpModel = parseRspModel,
                httpCode = 4441,
                httpMessage = "nl3_cronet_retry:empty".take(88),
                data = null,
                httpHeaders = httpHeaders,
                url = cronetResult.url,
            )
            else -> {
                try {
                    // isReelUrl(endpoint) tells the parser whether the request was for a reel.
                    val data = InsPostParser.parsePostData(
                        "InsNoLoginParser3",
                        body,
                        InstagramLinkParser.isReelUrl(endpoint),
                    )
                    // 2000 marks a successful parse, as opposed to the HTTP status codes used
                    // above.
                    if (data != null) {
                        ParseResult(
                            httpModel = parseRspModel,
                            httpCode = 2000,
                            httpMessage = "success",
                            httpHeaders = httpHeaders,
                            data = data,
                            url = cronetResult.url,
                        )
                    } else {
                        AppConfig.logResponse(tag, "NativeNoLogin3", body)
                        // error throws IllegalStateException carrying the diagnosis. The catch
                        // just below takes it, so the caller receives a 5552 result whose message
                        // is that diagnosis instead of an exception.
                        error(parseResponse(body, endpoint))
                    }
                } catch (e: Exception) {
                    // An exception without a message falls back to its class name, such as
                    // NullPointerException, capped at 88 characters.
                    val msg = e.message ?: e.javaClass.simpleName
                    ParseResult(
                        httpModel = parseRspModel,
                        httpCode = 5552,
                        httpMessage = msg.take(88),
                        data = null,
                        httpHeaders = httpHeaders,
                        url = cronetResult.url,
                    )
                }
            }
        }
    }

    /** 将换行替换为空格、冒号替换为下划线并截断；结果为空时返回 "empty" */
    fun String?.truncateMessage(limit: Int): String =
        this?.replace('\n', ' ')
            ?.replace('\r', ' ')
            ?.replace(':', '_')
            ?.take(limit)
            ?.takeIf { it.isNotEmpty() }
            ?: "empty"

    /** 列出对象的前 8 个键名，用于诊断信息 */
    fun describeKeys(obj: JSONObject): String {
        // names() is null for an object with no keys, which is reported as "empty".
        val names = obj.names() ?: return "empty"
        val keys = mutableListOf<String>()
        // At most 8 key names are listed, keeping the diagnosis short for objects with many
        // fields.
        val n = names.length().coerceAtMost(8)
        for (i in 0 until n) keys.add(names.optString(i))
        // For example, keys status and data give "status|data". The result is then capped at 32
        // characters, with any colon in a key name turned into an underscore.
        return keys.joinToString("|").ifEmpty { "empty" }.truncateMessage(32)
    }

    /**
     * 原始响应分析：优先识别接口错误，避免把登录页/挑战页误判成空数据。
     */
    fun parseResponse(reponse: String, urlStr: String): String {
        // Trimming keeps leading whitespace from hiding a leading "<!DOCTYPE" or "{".
        val trimmed = reponse.trim()
        if (trimmed.isEmpty()) return "nl3_null:empty".take(88)

        // Both prefixes are matched case-insensitively, so "<HTML" is also treated as a page.
        if (trimmed.startsWith("<!DOCTYPE", true) || trimmed.startsWith("<html", true)) {
            // The first matching branch wins: a login page that also mentions "challenge" is
            // reported as login_page.
            val reason = when {
                trimmed.contains("/accounts/login", true) ||
                    trimmed.contains("loginForm", true) -> "login_page"
                trimmed.contains("challenge", true) -> "challenge_page"
                trimmed.contains("Please wait", true) ||
                    trimmed.contains("temporarily blocked", true) -> "rate_limited_or_blocked"
                trimmed.contains("errorPage", true) ||
                    trimmed.contains("Sorry, this page", true) -> "error_page"
                else -> "unknown_html"
            }
            return "nl3_null:html:$reason".take(88)
        }

        val json = try {
            // Any text that is not a JSON object, including a JSON array, fails here. The parser
            // message is flattened and capped at 48 characters.
            JSONObject(trimmed)
        } catch (e: JSONException) {
            return "nl3_null:json_bad:${e.message.truncateMessage(48)}".take(88)
        }

        // GraphQL 层错误
        val errors = json.optJSONArray("errors")
        // An empty errors array falls through. The first entry may be an object with a message or
        // a plain value, and optString(0) gives its string form.
        if (errors != null && errors.length() > 0) {
            val message = errors.optJSONObject(0)?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: errors.optString(0)
            return "nl3_null:gql_err:${message.truncateMessage(56)}".take(88)
        }

        // 顶层 status/message（status 非 ok）
        val statusStr = json.optString("status").takeIf { it.isNotEmpty() }
        val msgStr = json.optString("message").takeIf { it.isNotEmpty() }
        // The status is compared to ok case-insensitively, and a missing status skips this step.
        // For example, status fail with message login_required gives
        // "nl3_null:status:fail:login_required", and a missing message becomes "empty".
        if (statusStr != null && !statusStr.equals("ok", true)) {
            return "nl3_null:status:${statusStr.truncateMessage(16)}:${msgStr.truncateMessage(40)}"
                .take(88)
        }

        // A missing data field, or one that is not an object, reports the top-level keys instead.
        val data = json.optJSONObject("data")
            ?: return "nl3_null:no_data:keys=${describeKeys(json)}".take(88)

        // A) xdt_api__v1__media__shortcode__web_info 分支
        val webInfo = data.optJSONObject("xdt_api__v1__media__shortcode__web_info")
        // The web_info path is checked before the shortcode_media paths, so it wins when both are
        // present.
        if (webInfo != null) {
            val items = webInfo.optJSONArray("items")
                ?: return "nl3_null:web_info:no_items:keys=${describeKeys(data)}".take(88)
            if (items.length() == 0) {
                return "nl3_null:web_info:items_empty".take(88)
            }
            // Only the first item is diagnosed; any later items are not inspected.
            val node = items.optJSONObject(0)
                ?: return "nl3_null:web_info:item0_not_obj".take(88)
            return parseMediaNode(node, "web_info", InstagramLinkParser.isReelUrl(urlStr))
        }

        // B) xdt_shortcode_media / shortcode_media 分支
        val shortcodeMedia = data.optJSONObject("xdt_shortcode_media")
            ?: data.optJSONObject("shortcode_media")
            ?: return "nl3_null:no_media_path:keys=${describeKeys(data)}".take(88)

        // This path uses the same reel check on urlStr as the web_info path.
        return parseMediaNode(shortcodeMedia, "shortcode_media", InstagramLinkParser.isReelUrl(urlStr))
    }

    /** 单个媒体节点：区分 carousel/sidecar 为空与无直链、reel 视频缺失等 */
    fun parseMediaNode(node: JSONObject, prefix: String, isReel: Boolean): String {
        // Carousel is checked before sidecar and before single-media fields. The mere presence of
        // either array ends the diagnosis, because child items are not inspected.
        val carousel = node.optJSONArray("carousel_media")
        if (carousel != null) {
            return if (carousel.length() == 0) {
                "nl3_null:$prefix:carousel_empty:keys=${describeKeys(node)}".take(88)
            } else {
                "nl3_null:$prefix:carousel_no_url:n=${carousel.length()}".take(88)
            }
        }

        val sidecar = node.optJSONObject("edge_sidecar_to_children")
            ?.optJSONArray("edges")
        if (sidecar != null) {
            return if (sidecar.length() == 0) {
                "nl3_null:$prefix:sidecar_empty:keys=${describeKeys(node)}".take(88)
            } else {
                "nl3_null:$prefix:sidecar_no_url:n=${sidecar.length()}".take(88)
            }
        }

        // Video counts as present when video_url is non-empty or video_versions has at least one
        // entry.
        val hasVideo = node.optString("video_url").isNotEmpty() ||
            (node.optJSONArray("video_versions")?.length() ?: 0) > 0
        val hasImage = node.optString("display_url").isNotEmpty() ||
            node.optString("display_uri").isNotEmpty() ||
            (node.optJSONObject("image_versions2")
                ?.optJSONArray("candidates")
                ?.length() ?: 0) > 0
        // The comparison with true turns a missing dash_info or manifest into false.
        val hasDash = node.optJSONObject("dash_info")
            ?.optString("video_dash_manifest")
            ?.isNotEmpty() == true

        // optString turns a numeric media_type into text, for example 2 becomes "2". When
        // media_type is empty, __typename is used.
        val mediaType = node.optString("media_type").takeIf { it.isNotEmpty() }
            ?: node.optString("__typename")
        val productType = node.optString("product_type")

        // The reel rule comes first, so a reel that has only image fields is reported as
        // reel_video_missing. A node with some usable URL that the parser still rejected ends as
        // node_rejected with flags such as v=0,i=1,d=0.
        return when {
            isReel && !hasVideo && !hasDash ->
                "nl3_null:$prefix:reel_video_missing:mt=${mediaType.truncateMessage(20)},pt=${productType.truncateMessage(20)}".take(88)
            !hasVideo && !hasImage ->
                "nl3_null:$prefix:url_missing:mt=${mediaType.truncateMessage(16)},keys=${describeKeys(node)}".take(88)
            else ->
                "nl3_null:$prefix:node_rejected:v=${if (hasVideo) 1 else 0},i=${if (hasImage) 1 else 0},d=${if (hasDash) 1 else 0}".take(88)
        }
    }
}
