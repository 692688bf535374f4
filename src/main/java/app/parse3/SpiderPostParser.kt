/*
 * A pipeline parser that accepts every link and gets its result from AppConfig.createParser. A
 * successful result is reported to analytics, and the result code is sent to real-time reporting.
 * AppUtils.isOkResponse then decides whether the handler receives the result or a failure for the
 * single processItem.
 */
package app.parse3

import analytics.report.reportEvent
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import android.os.SystemClock
import app.config3.AppConfig
import app.instagram.pattern.AppUtils
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import http.ParseResult
import com.synerix.android.ump.ins.data.InsPostData

/**
 * `ParseResult`，表示解析每一条 `ParseProcessItem` 的结果
 * `handler: ResultHandler`，当前 Parser 执行完后将解析结果传递给 handler
 */
class SpiderPostParser : Parser<ParseResult<InsPostData>>() {
    override fun supports(info: ParseInfo) = true

    override fun parse(
        info: ParseInfo,
        processItem: ParseProcessItem,
        startTime: Long,
        handler: ResultHandler
    ) {
        val startParseTime = SystemClock.elapsedRealtime()

        reportEvent("spider_parse_start", info)

        val result = AppConfig.createParser(info)

        // createParser can return null. The safe-call comparison keeps a null result out of the
        // success report, and in that case a null code is passed on below.
        if (result?.isSuccess() == true) {
            reportPostParse("spider_parse_succeed", info, startParseTime, result.data)
        }

        reportParseRealtime(result?.code, "spider_parse")

        if (AppUtils.isOkResponse(result)) {
            handler.onSuccess(result!!, arrayListOf(), mutableListOf(processItem))
        } else {
            handler.onFailure(mutableListOf(processItem))
        }
    }
}
