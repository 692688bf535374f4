/*
 * Builds a ParseInfo holding both the original link and its normalized form, then hands it to the
 * chain from InsDetectHelper. The chain's callback is mapped onto the download callback. Success
 * goes to InsDetectHelper.reportParseSuccess, while a failure or a missing chain is logged as a
 * detect event before onParseFail.
 */
package app.parse2

import android.os.SystemClock
import app.config3.InsDetectHelper
import app.download.InsLinkUrlUtil
import app.parse.DownloaderSettings
import app.parse.pipeline.ParseCallback
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import logging.AppLogger

/**
 * Parses an Instagram post, reel, story or audio link through the parse chain of remote config
 * (InsDetectHelper): the client parsers, the JS spiders and the server, in the configured order.
 */
class ShareLinkParser : UrlParser {

    override fun parse(url: String, from: String, callback: DownloaderSettings.ParseResultCallback) {
        val startTime = SystemClock.elapsedRealtime()
        val info = ParseInfo(linkUrl = url, directUrl = InsLinkUrlUtil.normalizeUrl(url), from = from, startTime = startTime)
        val helper = InsDetectHelper.buildSourceBundle()
        // With no chain configured the link fails at once, logged with code 9904 and empty item
        // lists.
        if (helper == null) {
            AppLogger.tag("ShareLinkParser")
            AppLogger.log { "no parse chain configured, url=$url" }
            InsDetectHelper.logDetectEvent(url, false, "", 9904, "no parse chain", emptyList(), emptyList(), from, startTime, null)
            callback.onParseFail(url)
            return
        }
        helper.runParse(info, object : ParseCallback<ParseResult<InsPostData>> {
            override fun onSuccess(
                data: ParseResult<InsPostData>,
                failProcessList: List<ParseProcessItem>,
                successProcessList: ArrayList<ParseProcessItem>,
            ) {
                // The parser named in the report is the key of the last successful item, or ""
                // when that list is empty.
                val parser = successProcessList.lastOrNull()?.parseProcessConfig?.key ?: ""
                // The all-items list holds the failures first, then the successes.
                InsDetectHelper.reportParseSuccess(
                    callback, url, startTime, info, parser, data,
                    failProcessList + successProcessList, successProcessList,
                )
            }

            override fun onFailure(failProcessList: ArrayList<ParseProcessItem>) {
                // The event names the last failed key as the parser and takes the first item's
                // failCode as the code. For example, with A timing out (2) and then B failing to
                // parse (3), it logs parser B and code 2. An empty list gives "" and -1.
                InsDetectHelper.logDetectEvent(
                    url, false, failProcessList.lastOrNull()?.parseProcessConfig?.key ?: "",
                    failProcessList.firstOrNull()?.failCode ?: -1, "",
                    failProcessList.map { it.parseProcessConfig.key },
                    failProcessList.map { it.parseProcessConfig.key },
                    from, startTime, null,
                )
                callback.onParseFail(url)
            }
        })
    }
}
