/*
 * Turns parse and download outcomes into analytics events through EventAgent. Every reporter
 * except the realtime one first checks ParseInfo.ignoreParseEvent and sends nothing when it is
 * set. Parse events share a base bundle from parseBundle, and success and failure add their own
 * fields to it. Download events build their own bundle and use the media type as type. Durations
 * come from tookTime, so callers must pass a start taken from elapsedRealtime.
 */
package analytics.report

import android.os.Bundle
import android.os.SystemClock
import app.download.EventAgent
import app.parse.pipeline.ParseInfo
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult

/*
 * The parse and download events: each parser reports its start, its success (with the post it
 * found) or its failure (with the server's code and message), and a realtime line with its code.
 * Times are on the elapsedRealtime clock; a start of 0 or less, or a non-positive duration, is
 * sent as -1.
 */

private fun tookTime(startTime: Long): Long {
    // This keeps a missing start from being sent as the whole time since boot.
    if (startTime <= 0L) return -1L
    val duration = SystemClock.elapsedRealtime() - startTime
    // For example, a start of 10_000 read at 12_500 gives 2_500 ms.
    return if (duration > 0L) duration else -1L
}

private fun parseBundle(info: ParseInfo): Bundle = Bundle().apply {
    // site holds the link as given.
    putString("site", info.linkUrl)
    // type holds the normalized link, so links that differ only in host prefix, query or trailing
    // slash report the same type.
    putString("type", normalizeUrl(info.linkUrl))
    putString("from", info.from)
}

/** A parser started on the link. */
fun reportEvent(eventName: String, info: ParseInfo) {
    // Nothing is sent for a ParseInfo marked to ignore parse events.
    if (info.ignoreParseEvent) return
    EventAgent.logEvent(eventName, parseBundle(info))
}

/** A parser found the post. */
fun reportPostParse(eventName: String, info: ParseInfo, startTime: Long, data: InsPostData?) {
    if (info.ignoreParseEvent) return
    EventAgent.logEvent(eventName, parseBundle(info).apply {
        putLong("time", tookTime(startTime))
        // A null post sends parse_client as unknown.
        putString("parse_client", data?.parseClient ?: "unknown")
    })
}

/**
 * A parser failed. The code and message come from the result; without a result, from errorCode
 * and errorMsg (-1 and "null" when those are missing too).
 */
fun reportEventWithParse(
    eventName: String,
    info: ParseInfo,
    errorCode: Int? = null,
    errorMsg: String? = null,
    startTime: Long = 0L,
    result: ParseResult<*>? = null,
) {
    if (info.ignoreParseEvent) return
    EventAgent.logEvent(eventName, parseBundle(info).apply {
        putLong("time", tookTime(startTime))
        // For example, a null result with errorCode 404 sends 404, and with neither it sends -1.
        putInt("error_code", result?.code ?: errorCode ?: -1)
        // A result whose msg is null falls back to errorMsg, and then to the text null.
        putString("error_msg", result?.msg ?: errorMsg ?: "null")
    })
}

/** The realtime line of a parser's outcome: its name and the code it ended with (-1 for none). */
fun reportParseRealtime(code: Int?, parser: String) {
    // Not gated by ignoreParseEvent. It goes through forwardToSession under parse_realtime instead
    // of logEvent.
    EventAgent.forwardToSession(
        Bundle().apply {
            putString("parser", parser)
            putInt("code", code ?: -1)
        },
        "parse_realtime"
    )
}

/**
 * A download started: of one link of a task (isItem, with its url) or of the whole task. type is
 * the media type, unique what tells the file apart.
 */
fun reportDownloadStart(isItem: Boolean, info: ParseInfo, downloadUrl: String?, type: String?, unique: String?) {
    if (info.ignoreParseEvent) return
    // isItem picks the event name, so single-link and whole-task starts are counted apart.
    EventAgent.logEvent(if (isItem) "download_start_item" else "download_start", Bundle().apply {
        putString("site", info.linkUrl)
        putString("from", info.from)
        // Null or empty type, unique and link all become the text null, so each key is present
        // with a non-empty value.
        putString("type", type?.takeIf { it.isNotEmpty() } ?: "null")
        putString("unique", unique?.takeIf { it.isNotEmpty() } ?: "null")
        putString("download_link", downloadUrl?.takeIf { it.isNotEmpty() } ?: "null")
    })
}

/**
 * A download finished: where it was saved (path and size as text), the media type, the size the
 * server gave, the title, and the time since startTime.
 */
fun reportDownloadSucceed(
    isItem: Boolean,
    info: ParseInfo,
    downloadUrl: String?,
    savedPath: String,
    type: String?,
    fileSize: String,
    title: String?,
    startTime: Long,
    unique: String?,
) {
    if (info.ignoreParseEvent) return
    EventAgent.logEvent(if (isItem) "download_succeed_item" else "download_succeed", Bundle().apply {
        putString("site", info.linkUrl)
        putString("from", info.from)
        putString("type", type?.takeIf { it.isNotEmpty() } ?: "null")
        // savedPath and fileSize are sent as given, without the null substitution the optional
        // fields get.
        putString("output", savedPath)
        putString("size", fileSize)
        // A null title becomes the text null, but an empty title is sent empty, unlike type and
        // unique.
        putString("title", title ?: "null")
        // Measured from startTime by tookTime, and -1 when the start is missing.
        putLong("time", tookTime(startTime))
        putString("unique", unique?.takeIf { it.isNotEmpty() } ?: "null")
        putString("download_link", downloadUrl?.takeIf { it.isNotEmpty() } ?: "null")
    })
}
