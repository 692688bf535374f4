/*
 * Parses a link through the browser-based InsBrowserParser. The parser is first initialised with
 * the application context when one exists. The calling thread then blocks on the suspend parse,
 * using a clamped timeout. A result with nodes becomes a ParseResult with code 2000, and anything
 * else becomes code 3000 with a reason message, before the handler gets success or failure with
 * this process item.
 */
package ins.nativeparse

import app.callbacks2.SdkVersionInvoker
import app.config3.AppConfig
import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import ins.browser.InsBrowserParser
import kotlinx.coroutines.runBlocking
import logging.AppLogger

class ParseWebViewInterpolator : Parser<ParseResult<InsPostData>>() {

    override fun supports(info: ParseInfo): Boolean {
        val url = info.linkUrl
        // Accepts only story shortcode URLs that are neither valid shortcodes nor audio links, and
        // never in debug builds.
        return InstagramLinkParser.isShortcodeUrl(url)
                && !InstagramLinkParser.isValidShortcode(url)
                && !InstagramLinkParser.isAudioLink(url)
                && InstagramLinkParser.isStoryUrl(url)
                && !AppConfig.instance.isDebug
    }

    override fun parse(info: ParseInfo, processItem: ParseProcessItem, timeoutSeconds: Long, handler: ResultHandler) {
        val url = info.linkUrl
        val context = AppConfig.app?.applicationContext
        // Without a context the browser parser is not initialised and only log lines are written,
        // but parsing still goes ahead.
        if (context != null) {
            InsBrowserParser.init(context, null)
        } else {
            AppLogger.analyticsLogger.info("ParseWebView")
            AppLogger.analyticsLogger.debug(SdkVersionInvoker(1))
        }

        // The timeout arrives in seconds (30 s when unset) and is clamped to 5..120 s in milliseconds
        val timeoutMillis = ((if (timeoutSeconds <= 0L) 30L else timeoutSeconds) * 1000L)
            .coerceIn(5_000L, 120_000L)

        // Under the clamp, timeoutSeconds 2 gives 5,000 ms, 0 gives 30,000 ms and 300 gives
        // 120,000 ms; the value is used as the per-site timeout.
        val dataProvider = WebViewParseCoroutine(url, timeoutMillis)
        // runBlocking holds the calling thread until the suspend parse returns.
        val parsed = runBlocking { dataProvider() }?.also {
            it.parseClient = "client_" + "webview"
        }

        // Data with null or empty nodes counts as failure, and the message tells that case apart
        // from a null parse.
        val finalRes = if (parsed != null && !parsed.nodes.isNullOrEmpty()) {
            ParseResult("NativeWebView", 2_000, "success", parsed)
        } else {
            ParseResult<InsPostData>(
                "NativeWebView",
                3_000,
                if (parsed == null) "webview_all_sites_failed" else "webview_empty_nodes",
                null
            )
        }

        if (AppUtils.isOkResponse(finalRes)) {
            handler.onSuccess(finalRes, ArrayList(), arrayListOf(processItem))
        } else {
            handler.onFailure(arrayListOf(processItem))
        }
    }
}
