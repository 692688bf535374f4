/*
 * Reports the start, success and failure of a parse in two forms: a readable line through the
 * tracker's log, and an analytics event whose Bundle carries the same fields under snake_case
 * keys. Both go through the shared logger holder, so nothing is reported until it is set. logEvent
 * is a start report whose user state lands under the app_version key.
 */
package app.social2

import analytics.report.TrackerHolder
import android.os.Bundle

/**
 * 解析事件上报：写入日志并发送带参数的事件
 */
internal object ParseEventLogger {

    /**
     * Set from outside; while it is null, every method here returns without logging or sending
     * anything.
     */
    @JvmField
    var logger: TrackerHolder? = null

    /**
     * 开始解析
     */
    @JvmStatic
    fun logParseStart(
        eventName: String,
        social: SocialPlatform,
        site: String,
        type: String?,
        from: String,
        appVersion: String,
    ) {
        logger?.tracker?.log("开始解析($eventName) site=$site, from=$from, type=$type")
        logger?.let { holder ->
            val bundle = Bundle().apply {
                this.putString("social", social.toLowerName())
                this.putString("site", site)
                this.putString("type", type)
                this.putString("from", from)
                this.putString("app_version", appVersion)
            }
            holder.tracker.logEvent(eventName, bundle)
        }
    }

    /**
     * A start event of one parser: logParseStart with the user's state in the last field.
     */
    @JvmStatic
    fun logEvent(eventName: String, social: SocialPlatform, site: String, type: String?, from: String, userState: String) =
        logParseStart(eventName, social, site, type, from, userState)

    /**
     * 解析成功
     */
    @JvmStatic
    fun logParseSuccess(
        eventName: String,
        social: SocialPlatform,
        site: String,
        type: String?,
        tookTimeMillis: Long,
        from: String,
        parseNode: String?,
        resultData: String?,
        appVersion: String,
    ) {
        // The text line shows whole seconds by integer division, so 2,500 ms prints as 2s, while
        // the event keeps the exact milliseconds.
        logger?.tracker?.log(
            "解析成功($eventName) site=$site, from=$from, type=$type, tookTime=${tookTimeMillis / 1000}s, parseNode=$parseNode, resultData=$resultData"
        )
        logger?.let { holder ->
            val bundle = Bundle().apply {
                this.putString("social", social.toLowerName())
                this.putString("site", site)
                this.putString("type", type)
                this.putLong("time", tookTimeMillis)
                this.putString("from", from)
                // resultData appears only in the text line; the event carries the parse node but
                // not the result.
                this.putString("parse_node", parseNode)
                this.putString("app_version", appVersion)
            }
            holder.tracker.logEvent(eventName, bundle)
        }
    }

    /**
     * 解析失败
     */
    @JvmStatic
    fun logParseFailed(
        eventName: String,
        social: SocialPlatform,
        site: String,
        type: String?,
        tookTimeMillis: Long,
        from: String,
        errorCode: Int,
        errorMsg: String?,
        appVersion: String,
    ) {
        // Uses the same seconds rounding as the success line, so 999 ms prints as 0s.
        logger?.tracker?.log(
            "解析失败($eventName) site=$site, from=$from, type=$type, tookTime=${tookTimeMillis / 1000}s, errCode=$errorCode, errorMsg=$errorMsg"
        )
        logger?.let { holder ->
            val bundle = Bundle().apply {
                this.putString("social", social.toLowerName())
                this.putString("site", site)
                this.putString("type", type)
                this.putLong("time", tookTimeMillis)
                this.putString("from", from)
                // The error code and message go in as separate keys, and a null message is put
                // into the Bundle as is.
                this.putInt("error_code", errorCode)
                this.putString("error_msg", errorMsg)
                this.putString("app_version", appVersion)
            }
            holder.tracker.logEvent(eventName, bundle)
        }
    }
}
