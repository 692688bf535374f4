/*
 * Sends parse-failure and parse-success analytics events through ParseEventLogger, and both skip
 * sending when parseInfo asks to ignore parse events. Each maps the AppType to a platform and
 * works out the elapsed time from a start stamp, which must come from SystemClock.elapsedRealtime
 * for the difference to mean anything. Each then passes the link, the source and the app version
 * along with the result details.
 */
package app.parse

import android.os.SystemClock
import app.config3.AppConfig
import app.social2.ParseEventLogger
import app.parse.pipeline.ParseInfo
import http.ParseResult
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsPostData

/**
 * 解析结果上报封装。
 */
object ParseReporter {

    fun reportParseFailed(
        type: AppType?,
        parseInfo: ParseInfo,
        startTime: Long,
        result: ParseResult<*>?,
    ) {
        if (parseInfo.ignoreParseEvent) return
        val platform = AppTypeMapper.toPlatform(type)
        // Elapsed time is -1 when no start was given (startTime zero or less) or when the
        // difference is not positive; for example, a start of 1000 with the clock now at 1350
        // reports 350 ms.
        val parseTime = if (startTime > 0L) {
            val duration = SystemClock.elapsedRealtime() - startTime
            if (duration > 0L) duration else -1L
        } else {
            -1L
        }
        // A null result is logged with error code -1 and the message "null".
        ParseEventLogger.logParseFailed(
            eventName = "parse_failed_new",
            social = platform,
            site = parseInfo.linkUrl,
            type = "null",
            tookTimeMillis = parseTime,
            from = parseInfo.from,
            errorCode = result?.code ?: -1,
            errorMsg = result?.message ?: "null",
            appVersion = AppConfig.version,
        )
    }

    fun reportParseSucceeded(
        type: AppType?,
        parseInfo: ParseInfo,
        startTime: Long,
        result: InsPostData?,
    ) {
        if (parseInfo.ignoreParseEvent) return
        val platform = AppTypeMapper.toPlatform(type)
        val parseTime = if (startTime > 0L) {
            val duration = SystemClock.elapsedRealtime() - startTime
            if (duration > 0L) duration else -1L
        } else {
            -1L
        }
        // With no InsPostData, the parse node is reported as "unknown" and the result data as
        // null.
        ParseEventLogger.logParseSuccess(
            eventName = "parse_succeed_new",
            social = platform,
            site = parseInfo.linkUrl,
            type = "null",
            tookTimeMillis = parseTime,
            from = parseInfo.from,
            parseNode = result?.parseClient ?: "unknown",
            resultData = result?.toString(),
            appVersion = AppConfig.version,
        )
    }
}
