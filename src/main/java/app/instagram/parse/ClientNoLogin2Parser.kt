/*
 * Parses an Instagram link without login by POSTing a GraphQL query keyed by the shortcode of
 * directUrl. It then tags, reports, times and delivers the result as ClientNoLogin1Parser does.
 * When directUrl yields no shortcode, no request is sent and data stays null, which is reported as
 * a failure and passed to callback.onFailed. The request is executed with a NoLoginParseFunction
 * built from directUrl and the link.
 */
package app.instagram.parse

import android.os.SystemClock
import app.config3.AppConfig
import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import app.ins.parse.NoLoginParseFunction
import app.parse.pipeline.Parser
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.ResultHandler
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import analytics.report.normalizeUrl
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import com.synerix.android.ump.ins.data.InsPostData
import font.RequestExecutor
import okhttp3.FormBody
import okhttp3.Request
import http.ParseResult

class ClientNoLogin2Parser :
    Parser<ParseResult<InsPostData>>() {


    override fun supports(parseInfo: ParseInfo): Boolean {
        return true
    }

    override fun parse(
        parseInfo: ParseInfo,
        parseResultItem: ParseProcessItem,
        createTime: Long,
        callback: ResultHandler
    ) {
        val link = parseInfo.linkUrl
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        // The start event is skipped when the caller sets ignoreParseEvent; the reporter call
        // below runs either way.
        if (!parseInfo.ignoreParseEvent) {
            ParseEventLogger.logParseStart("client_no_login2_parse_start", SocialPlatform.INSTAGRAM, link, link.normalizeUrl(), parseInfo.from, AppConfig.instance.deviceId)
        }
        AppConfig.reporter?.invoke(link, "parse_no_login_native2", null)
        val directUrl = parseInfo.directUrl
        val userAgent = AppConfig.instance.userAgent
        // GraphQL post query, keyed by the shortcode of the direct URL
        val shortcode = InstagramLinkParser.extractShortcode(directUrl)
        // A null or empty shortcode skips the request entirely.
        val request = if (!shortcode.isNullOrEmpty()) {
            // The form names the query and document and passes the shortcode as JSON variables,
            // for example {"shortcode":"ABC"}.
            val body = FormBody.Builder()
                .add("lsd", "YOUR_LSD_TOKEN")
                .add("doc_id", "10015901848480474")
                .add("fb_api_caller_class", "RelayModern")
                .add("fb_api_req_friendly_name", "PolarisPostRootQuery")
                .add("variables", "{\"shortcode\":\"$shortcode\"}")
                .build()
            // A missing user agent is sent as an empty header value rather than left out.
            val builder = Request.Builder()
                .addHeader("user-agent", userAgent ?: "")
                .addHeader("authority", "www.instagram.com")
                .addHeader("dpr", "1")
                .addHeader("origin", "https://www.instagram.com")
                .addHeader("x-ig-app-id", "YOUR_IG_APP_ID")
            // OkHttp's addHeader throws on a value it rejects, so a bad directUrl only drops the
            // referer instead of aborting the request.
            runCatching {
                builder.addHeader("referer", directUrl)
            }
            // This chain is the branch's last expression, so the built POST to /api/graphql
            // becomes request.
            builder.addHeader("sec-fetch-mode", "cors")
                .addHeader("sec-fetch-site", "same-origin")
                .addHeader("x-fb-lsd", "YOUR_LSD_TOKEN")
                .addHeader("content-type", "application/x-www-form-urlencoded")
                .url("https://www.instagram.com/api/graphql")
                .post(body)
                .build()
        } else {
            null
        }
        val data = request?.let {
            // The request and a NoLoginParseFunction for directUrl and the link go to
            // RequestExecutor.execute, whose return value becomes data.
            RequestExecutor.execute(it, NoLoginParseFunction(directUrl, link))
        }
        // Tags the post with this parser's name; nothing happens when no request was made or the
        // payload is null.
        data?.data?.parseClient = "client_" + "no_login2"

        if (data?.isSuccess() == true) {
            reportPostParse("client_no_login2_parse_succeed", parseInfo, startElapsedRealtime, data.data)
        } else {
            reportEventWithParse("client_no_login2_parse_failed", parseInfo, startTime = startElapsedRealtime, result = data)
        }
        reportParseRealtime(data?.code, "client_no_login2")
        val context = AppConfig.app
        AppConfig.Timing.record(startElapsedRealtime, link, if (data?.isSuccess() == true) "parse_no_login_native2_success" else "parse_no_login_native2_failed", null)
        // As in the first no-login parser, delivery depends on isOkResponse, not on the isSuccess
        // check used for reporting.
        if (AppUtils.isOkResponse(data)) {
            callback.onParsed(data!!, ArrayList(), mutableListOf(parseResultItem))
        } else {
            callback.onFailed(mutableListOf(parseResultItem))
        }
    }
}
