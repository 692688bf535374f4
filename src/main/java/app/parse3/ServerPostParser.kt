/*
 * Parses a post link by asking the server for post data, as one step in a parser pipeline. The
 * pipeline calls supports() first, and its answer depends only on AppConfig.isEnabled(). parse()
 * then calls InsParser.requestPostData, tags the returned data, and reports the start, outcome and
 * timing to analytics and to the AppConfig reporter. It then passes the result or the failure to
 * the ResultHandler.
 */
package app.parse3

import analytics.report.reportEvent
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import android.os.Bundle
import android.os.SystemClock
import app.config3.AppConfig
import app.ins.parse.InsParser
import app.instagram.pattern.AppUtils
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import http.ParseResult
import com.synerix.android.ump.ins.data.InsPostData

class ServerPostParser : Parser<ParseResult<InsPostData>>() {
    override fun supports(info: ParseInfo): Boolean {
        return AppConfig.isEnabled()
    }

    override fun parse(
        info: ParseInfo,
        processItem: ParseProcessItem,
        startTime: Long,
        handler: ResultHandler
    ) {
        val url = info.linkUrl
        val startParseTime = SystemClock.elapsedRealtime()

        reportEvent("server_parse_start", info)

        AppConfig.reporter?.invoke(url, "server_parse_new_start", null)

        // This is the time elapsed since the pipeline started on this link. A negative gap is
        // clamped to 0 (for example, -5 becomes 0) before it is narrowed to Int.
        val duration = SystemClock.elapsedRealtime() - info.startTime

        val result = InsParser.requestPostData(
            postUrl = url,
            version = 404,
            duration = (if (duration < 0) 0L else duration).toInt(),
            count = info.counts,
            from = (info.extra as? String) ?: "",
        )

        val data = result.data
        val code = result.code

        // Marks the data as coming from server parsing. Nothing is tagged when the response has no
        // data.
        data?.parseClient = "server_parse"

        if (result.isSuccess()) {
            reportPostParse("server_parse_succeed", info, startParseTime, data)
        } else {
            reportEventWithParse(
                "server_parse_failed",
                info,
                result = result,
                startTime = startParseTime
            )
        }

        reportParseRealtime(result.code, "server_parse")
        // 2000 is the server's success code
        if (code == 2000) {
            AppConfig.reportTimedEvent(startParseTime, url, "server_parse_new_success", null)
        } else {
            AppConfig.reportTimedEvent(
                startParseTime, url, "server_parse_new_fail", Bundle().apply {
                    putString("code", code.toString())
                    putString("reason", result.reason)
                }
            )
        }

        // The pipeline outcome is decided by AppUtils.isOkResponse. This is separate from the
        // isSuccess and code 2000 checks above, which only choose what gets reported. On either
        // branch, the single processItem is handed to the handler.
        if (AppUtils.isOkResponse(result)) {
            handler.onSuccess(result, arrayListOf(), mutableListOf(processItem))
        } else {
            handler.onFailure(mutableListOf(processItem))
        }
    }
}
