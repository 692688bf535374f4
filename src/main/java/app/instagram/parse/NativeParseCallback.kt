package app.instagram.parse

import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import app.config3.AppConfig
import http.ParseResult
import app.parse.pipeline.ParseCallback
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.ResultHandler
import com.synerix.android.ump.ins.data.InsPostData

internal class NativeParseCallback(
    private val url: String,
    private val startTime: Long,
    private val callback: ResultHandler,
    private val task: ParseProcessItem,
    private val request: ParseInfo
) : ParseCallback<ParseResult<InsPostData>> {

    override fun onFailure(failProcessList: ArrayList<ParseProcessItem>) {
        AppConfig.instance.logUrl(url)
        reportParseRealtime(failProcessList.firstOrNull()?.failCode ?: -1, "client_parse")
        AppConfig.Timing.report(startTime, url, "parse_no_login_native_failed", null)
        val failList = ArrayList(failProcessList)
        failList.add(0, task)
        callback.onFailure(failList)
    }

    override fun onSuccess(data: ParseResult<InsPostData>, failProcessList: List<ParseProcessItem>,successProcessList: ArrayList<ParseProcessItem>) {
        reportPostParse("client_parse_succeed", request, startTime, data.data)
        reportParseRealtime(data.statusCode, "client_parse")
        AppConfig.Timing.report(startTime, url, "parse_no_login_native_success", null)
        val successList = ArrayList(successProcessList)
        successList.add(0, task)
        callback.onSuccess(data, failProcessList, successList)
    }
}
