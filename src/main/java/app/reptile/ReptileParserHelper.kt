/*
 * Tries spider configs one after another until one parses a link into a post. Each attempt runs on
 * a three-thread pool while the caller blocks on a latch, for at most the spider's timeout, capped
 * at one minute. parseWithJsSpider does a single attempt: it sends a start event, calls
 * SpiderChain.parse with parseData as the converter, then sends success or failure reports and a
 * cost-bucketed analytics event. parseContent returns the first successful result, or else the
 * last spider's result, which may be null.
 */
package app.reptile

import analytics.report.normalizeUrl
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import androidx.core.os.bundleOf
import app.analytics.AnalyticsBridge
import app.config3.AppConfig
import app.download.EventAgent
import logging.AppLogger
import app.parse.pipeline.ParseInfo
import http.ParseResult
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import app.spider.chain.SpiderChain
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.jsspider.SpiderConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object ReptileParserHelper {
    private const val MAX_SINGLE_TIMEOUT = 1000L * 60L

    val logger = AppLogger.instaExtractor.also { it.tag("ReptileParser") }

    /**
     * Three threads shared by all calls; spiders abandoned after their timeout keep using them.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)

    private suspend fun parseWithJsSpider(info: ParseInfo, config: SpiderConfig): ParseResult<InsPostData>? {
        val name = config.name
        val url = info.linkUrl
        val startTime = System.currentTimeMillis()
        logger.info(JsSpiderParseLogMessage(url, name))
        if (!config.isValid()) {
            // An invalid config returns before any start event or report is sent.
            return ParseResult(url, 10004, "spider config empty", null)
        }
        AppLogger.instaExtractor.debug(InsParseLogMessage(name, 0))
        val startEventName = "spider_${name}_parse_start"
        // Silent parses skip the start event but still send the result reports below.
        if (!info.silent) {
            val linkUrl = info.linkUrl
            ParseEventLogger.logEvent(
                startEventName,
                SocialPlatform.INSTAGRAM,
                linkUrl,
                normalizeUrl(linkUrl),
                info.source,
                AppConfig.userState.current()
            )
        }
        val result: ParseResult<InsPostData>? = try {
            val response = SpiderChain.parse(AppConfig.app, info.linkUrl, config, ::parseData)
            response.data?.parseClient = "spider_parse($name)"
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        AppLogger.instaExtractor.debug(JsSpiderParseCompleteLog(name, result))
        if (result != null && result.isSuccess()) {
            reportPostParse("spider_${name}_parse_succeed", info, startTime, result.data)
        } else {
            reportEventWithParse("spider_${name}_parse_failed", info, startTime = startTime, result = result)
        }
        reportParseRealtime(result?.code, "spider_$name")
        val cost = System.currentTimeMillis() - startTime
        // Upper bounds are exclusive: 4200 ms falls in "3s~5s", and exactly 10000 ms falls in
        // "10s~max".
        val costRange = when {
            cost < 3000L -> "0~3s"
            cost < 5000L -> "3s~5s"
            cost < 8000L -> "5s~8s"
            cost < 10000L -> "8s~10s"
            else -> "10s~max"
        }
        val bundle = bundleOf(
            "site" to url,
            "count" to costRange,
            "response" to if (result != null && result.code == 2000) "SUCCESS" else "FAIL",
            "type" to name
        )
        val app = AnalyticsBridge.app
        if (app != null) {
            AnalyticsBridge.tracker?.logEvent(app, "spider_parse_result", bundle)
        }
        return result
    }

    /** Reads a spider's output into a post; null when it holds no media. */
    private fun parseData(json: String): InsPostData? = SpiderPostParseFunction(this)(json)

    fun parseContent(
        info: ParseInfo,
        spiderList: List<SpiderConfig>,
        siteTag: String
    ): ParseResult<InsPostData>? {
        logger.debug(ReptileContentLogMessage(siteTag, spiderList, 0))
        // An empty list logs no events and yields null.
        if (spiderList.isEmpty()) {
            return null
        }
        EventAgent.logEvent("native_reptile_start_$siteTag", null)
        val tempResultRef = Ref.ObjectRef<ParseResult<InsPostData>?>()
        spiderList.forEach { spiderConfig ->
            val maxTimeout = spiderConfig.timeoutInMs
            val parseAction: suspend () -> ParseResult<InsPostData>? = {
                parseWithJsSpider(info, spiderConfig)
            }
            // Takes the smaller of the spider's own timeout and the cap: 90000 gives 60000, and
            // 20000 stays 20000.
            val timeout = if (MAX_SINGLE_TIMEOUT <= maxTimeout) MAX_SINGLE_TIMEOUT else maxTimeout
            // Run the spider on the pool and wait for it at most until the timeout
            val latch = CountDownLatch(1)
            val resultRef = Ref.ObjectRef<ParseResult<InsPostData>?>()
            // The coroutine is not cancelled when the wait ends; a late result lands in this
            // iteration's resultRef, which is no longer read.
            CoroutineScope(executor.asCoroutineDispatcher()).launch {
                resultRef.element = parseAction()
                latch.countDown()
            }
            try {
                // The await result is ignored; on timeout, resultRef is null unless the spider has
                // already stored a result, and a null counts as failure.
                latch.await(timeout, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // An interrupted wait is logged, and the loop goes on as if it had timed out.
                logger.info(ReptileAwaitExceptionLog(e, 0))
            }
            tempResultRef.element = resultRef.element
            logger.debug(ParseCompleteLogger(siteTag, spiderConfig, tempResultRef))
            val result = tempResultRef.element
            if (result != null && result.isSuccess()) {
                EventAgent.logEvent("native_reptile_success_$siteTag", null)
                // The first success stops the loop; later spiders never run and no fail event is
                // sent.
                return tempResultRef.element
            }
        }
        EventAgent.logEvent("native_reptile_fail_$siteTag", bundleOf("site" to info.linkUrl))
        // Holds the last spider's outcome, which may be failed or null.
        return tempResultRef.element
    }
}
