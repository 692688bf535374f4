package app.instagram.parse

import analytics.report.normalizeUrl
import android.os.SystemClock
import app.config3.AppConfig
import http.ParseResult
import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessHelper
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import com.synerix.android.ump.ins.data.InsPostData

/**
 * Dispatches to the NativeNoLogin1/2/3 parsers through ParseProcessHelper.
 */
internal class NativeNoLoginDispatcher(
    items: List<ParseProcessItem>
) : Parser<ParseResult<InsPostData>>() {

    private val strategies: Map<String, Parser<ParseResult<InsPostData>>> = mapOf(
        "NativeNoLogin1" to ClientNoLogin1Parser(),
        "NativeNoLogin2" to ClientNoLogin2Parser(),
        "NativeNoLogin3" to NativeNoLogin3Parser()
    )

    private val dispatcher = ParseProcessHelper(items, strategies)

    override fun supports(info: ParseInfo): Boolean {
        val url = info.linkUrl
        return (InstagramLinkParser.isPostUrl(url) || InstagramLinkParser.isReelUrl(url)) &&
                !InstagramLinkParser.isValidShortcode(url)
    }

    override fun parse(
        info: ParseInfo,
        task: ParseProcessItem,
        startTime: Long,
        callback: ResultHandler
    ) {
        val url = info.linkUrl
        val apiStart = SystemClock.elapsedRealtime()
        if (!info.ignoreParseEvent) {
            ParseEventLogger.logParseStart(
                "client_parse_start",
                SocialPlatform.INSTAGRAM,
                url,
                normalizeUrl(url),
                info.from,
                AppConfig.instance.getDeviceId(),
            )
        }
        AppConfig.reporter?.invoke(url, "parse_no_login_native", null)

        val helperCallback = NativeParseCallback(url, apiStart, callback, task, info)
        dispatcher.runParse(info, helperCallback)
    }
}
