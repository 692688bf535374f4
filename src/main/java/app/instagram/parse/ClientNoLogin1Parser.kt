/*
 * Parses an Instagram link without login. It first fetches the embed page, then, for a reel that
 * answers 404, tries the /p/ form of the URL, and if neither answers 2000 it falls back to a
 * shortcode lookup. Each branch logs a detection event through AppHolder.logger. The result is
 * then tagged with the client name, reported as success or failure, timed, and passed to
 * callback.onParsed or onFailed. result always holds the latest embed response, and on the final
 * failure path data becomes that result only when its code is 1101.
 */
package app.instagram.parse

import android.os.Bundle
import android.os.SystemClock
import app.config3.AppConfig
import app.config3.InstagramClient
import app.download.EventAgent
import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.Parser
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.ResultHandler
import analytics.report.reportEvent
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import appinit.AppHolder

class ClientNoLogin1Parser :
    Parser<ParseResult<InsPostData>>() {
    override fun supports(parseInfo: ParseInfo): Boolean {
        // Accepts every ParseInfo, whatever its link.
        return true
    }

    @Throws(InterruptedException::class)
    override fun parse(
        parseInfo: ParseInfo,
        parseResultItem: ParseProcessItem,
        createTime: Long,
        callback: ResultHandler
    ) {
        val link = parseInfo.linkUrl
        // Elapsed realtime is monotonic, so the durations reported below are unaffected by
        // wall-clock changes.
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        reportEvent("client_no_login1_parse_start", parseInfo)
        AppConfig.reporter?.invoke(link, "parse_no_login_native1", null)
        // Both flags come from the shared link and go unchanged to every later client call, except
        // the /p/ retry, which forces the reel flag to true.
        val isInstagramPost = InstagramLinkParser.isPostUrl(link)
        val isInstagramReel = InstagramLinkParser.isReelUrl(link)
        var data: ParseResult<InsPostData>? = null
        // Fetches the embed page built from directUrl; 2000 is the only code this method treats as
        // success.
        var result = InstagramClient.doNoLogin1(
            InstagramClient.buildEmbedUrl(parseInfo.directUrl),
            link,
            isInstagramPost,
            isInstagramReel
        )
        if (result.code == 2000) {
            data = InstagramClient.handle404WithJsonInterface(
                result,
                link,
                parseInfo.directUrl,
                isInstagramPost,
                isInstagramReel
            )
            val bundle = Bundle().apply {
                putString("site", link)
                putString("species", if (isInstagramPost) "post" else "reel")
            }
            AppHolder.app?.let { ctx ->
                AppHolder.logger?.logEvent(ctx, "tech_embed_detect_success", bundle)
            }
        } else {
            // The retry runs only when the link is a reel, directUrl has a /reel/ segment and the
            // first call returned 404; for example .../reel/ABC/ becomes .../p/ABC/ before the
            // embed URL is rebuilt.
            if (isInstagramReel && parseInfo.directUrl.contains("/reel/") && result.code == 404) {
                // The 404 event is sent through EventAgent, but only when both AppHolder.app and
                // AppHolder.logger are set.
                if (AppHolder.app != null && AppHolder.logger != null) {
                    EventAgent.logEvent("tech_reel_404_embed_detect", null)
                }
                val reelTo404Url = parseInfo.directUrl.replace("/reel/", "/p/")
                // result is overwritten, so the check below sees the retry's code rather than the
                // first 404.
                result = InstagramClient.doNoLogin1(
                    InstagramClient.buildEmbedUrl(reelTo404Url),
                    link,
                    isInstagramPost,
                    true
                )
                if (result.code == 2000) {
                    data = InstagramClient.handle404WithJsonInterface(
                        result,
                        link,
                        reelTo404Url,
                        isInstagramPost,
                        true
                    )
                    val bundle = Bundle().apply {
                        putString("site", link)
                    }
                    AppHolder.app?.let { ctx ->
                        AppHolder.logger?.logEvent(ctx, "tech_reel_404_embed_success", bundle)
                    }
                } else {
                    val bundle = Bundle().apply {
                        putString("site", link)
                    }
                    AppHolder.app?.let { ctx ->
                        AppHolder.logger?.logEvent(ctx, "tech_reel_404_embed_fail", bundle)
                    }
                }
            }
            // Reached when the first call failed and no retry ran, or when the retry also failed.
            if (result.code != 2000) {
                // Fall back to parsing by shortcode, taken from the direct URL or else from the link
                val shortcode = InstagramLinkParser.extractShortcode(parseInfo.directUrl)?.takeIf { it.isNotEmpty() }
                    ?: InstagramLinkParser.extractShortcode(link)?.takeIf { it.isNotEmpty() }
                data = shortcode?.let {
                    InstagramClient.parseByShortcode(link, it, isInstagramPost, isInstagramReel, null)
                        ?.let { parsedData ->
                            val site = InstagramClient.candidatePostUrls(it).firstOrNull() ?: link
                            ParseResult(site, 2000, "success", parsedData, emptyMap(), "")
                        }
                }
                if (data != null) {
                    val bundle = Bundle().apply {
                        putString("site", link)
                        putString("species", if (isInstagramPost) "post" else "reel")
                        putString("source", "main_page_relay_prefetch")
                    }
                    AppHolder.app?.let { ctx ->
                        AppHolder.logger?.logEvent(ctx, "tech_embed_detect_success", bundle)
                    }
                } else {
                    val bundle = Bundle().apply {
                        putString("site", link)
                        putString("species", if (InstagramLinkParser.isPostUrl(link)) "post" else "reel")
                    }
                    AppHolder.app?.let { ctx ->
                        AppHolder.logger?.logEvent(ctx, "tech_embed_detect_fail", bundle)
                    }
                    // Only a 1101 result is passed on
                    data = if (result.code == 1101) {
                        result
                    } else {
                        null
                    }
                }
            }
        }
        // Tags the post with this parser's name; nothing happens when data or its payload is null.
        data?.data?.parseClient = "client_" + "no_login1"

        // Reporting follows isSuccess, so a passed-on 1101 result is reported as failed.
        if (data?.isSuccess() == true) {
            reportPostParse("client_no_login1_parse_succeed", parseInfo, startElapsedRealtime, data.data)
        } else {
            reportEventWithParse("client_no_login1_parse_failed", parseInfo, startTime = startElapsedRealtime, result = data)
        }
        reportParseRealtime(data?.code, "client_no_login1")
        AppConfig.Timing.record(startElapsedRealtime, link, if (data?.isSuccess() == true) "parse_no_login_native1_success" else "parse_no_login_native1_failed", null)
        // Delivery is decided by AppUtils.isOkResponse rather than by the isSuccess check used for
        // reporting; onParsed gets this parser's item as the only processed item.
        if (AppUtils.isOkResponse(data)) {
            callback.onParsed(data!!, ArrayList(), mutableListOf(parseResultItem))
        } else {
            callback.onFailed(mutableListOf(parseResultItem))
        }
    }
}
