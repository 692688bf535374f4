/*
 * Blocks the calling thread on AllInOneFetcher.fetch and turns any thrown error into a failed
 * result. It logs the code with the link, then reports success or failure to ParseReporter before
 * telling the callback. The startTime taken at entry feeds both the ParseInfo and the reports.
 */
package app.parse2

import android.os.SystemClock
import androidx.core.os.bundleOf
import app.parse.DownloaderSettings
import app.parse.ParseReporter
import app.parse.pipeline.ParseInfo
import app.social.links.SocialAppRegistry
import kotlinx.coroutines.runBlocking
import logging.AppLogger

/**
 * Parses the links of every platform but Instagram's share links: the JS parser chain
 * (AllInOneFetcher), then the report of the outcome.
 */
class AllInOneParser : UrlParser {
    private val fetcher = AllInOneFetcher()

    override fun parse(url: String, from: String, callback: DownloaderSettings.ParseResultCallback) {
        val startTime = SystemClock.elapsedRealtime()
        val appType = SocialAppRegistry.findAppByUrl(url)?.appType
        val info = ParseInfo(linkUrl = url, from = from, startTime = startTime)
        // Exceptions from the fetch or from runBlocking itself become code 5552, carrying the
        // message, or the exception's class name when the message is null.
        val result = runCatching { runBlocking { fetcher.fetch(url) } }.getOrElse { e ->
            http.ParseResult(url, 5552, e.message ?: e.javaClass.simpleName, null)
        }
        AppLogger.tag("AllInOneParser")
        AppLogger.log(ActionSupplier(bundleOf("code" to result.code, "site" to url), 0))
        // A successful code with null data still goes down the failure path.
        if (result.isSuccess && result.data != null) {
            ParseReporter.reportParseSucceeded(appType, info, startTime, result.data)
            callback.onUrlReady(url)
            callback.onParseSuccess(url, result)
        } else {
            ParseReporter.reportParseFailed(appType, info, startTime, result)
            callback.onParseFail(url)
        }
    }

    /** Cancels the running parse of a link. */
    fun cancel(url: String) = fetcher.cancel(url)
}
