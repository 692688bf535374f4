/*
 * Fetches audio-page data with two HTTP calls. A GET of the link page is mapped to a token string,
 * and the parser then pulls an audio cluster id from the URL. If both exist, a form POST to the
 * clips music endpoint carries the id in the body and the token as a cookie. Progress is logged at
 * each stage, and the outcome is reported to analytics before the handler receives success or
 * failure with this process item.
 */
package ins.nativeparse

import android.os.Bundle
import android.os.SystemClock
import analytics.report.reportEvent
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import app.aigc.ConstantProvider
import app.callbacks2.MultiCaseMapper
import app.config3.AppConfig
import app.download2.TextLogInvoker
import app.home.ParseRunner
import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import app.ui.actions.PauseLogSupplier
import com.synerix.android.ump.ins.data.InsPostData
import font.RequestExecutor
import http.HttpRequests
import http.ParseResult
import logging.AppLogger
import okhttp3.FormBody
import util.HeaderMaps
import java.util.regex.Pattern

class ParseAudioInterpolator : Parser<ParseResult<InsPostData>>() {
    override fun supports(info: ParseInfo): Boolean {
        // Only links that InstagramLinkParser recognises as audio links reach this parser.
        return InstagramLinkParser.isAudioLink(info.linkUrl)
    }

    override fun parse(
        info: ParseInfo,
        processItem: ParseProcessItem,
        timeoutSeconds: Long,
        handler: ResultHandler
    ) {
        val url = info.linkUrl
        // Monotonic start time, reused for every duration reported below.
        val parseStartTime = SystemClock.elapsedRealtime()
        reportEvent("client_audio_parse_start", info)
        AppConfig.reporter?.invoke(url, "parse_audio_start", null)
        val userAgent = AppConfig.instance.referrer
        val logger = AppLogger.analyticsLogger
        logger.log(ParseRunner(url, 1))
        val result: ParseResult<InsPostData>?
        val pageRequest = HttpRequests.buildRequest(url, null, null, null)
        logger.log(ConstantProvider(3))
        // A null data field means no token was found, so the POST is skipped and result stays
        // null.
        val csrfToken = RequestExecutor.execute(pageRequest, MultiCaseMapper(1)).data as String?
        logger.log(TextLogInvoker(csrfToken, 1))
        if (csrfToken != null) {
            // Inserts a slash before the query so the lookahead can end the id, for example
            // .../audio/123?x=1 becomes .../audio/123/?x=1; a URL with no query is left as is.
            val normalizedUrl = if (!url.contains("/?")) url.replace("?", "/?") else url
            // Extracts the audio cluster id between "/audio/" and the trailing slash
            val matcher = Pattern.compile("(?<=/audio/)(.*)(?=/\\??)").matcher(normalizedUrl)
            // group(0) is the whole match, and the lookbehind and lookahead keep that match to the
            // id alone, such as 123 above.
            val audioClusterId: String? = if (matcher.find() && matcher.groupCount() > 0) matcher.group(0) else null
            logger.log(PauseLogSupplier(audioClusterId, 2))
            // The same value goes into the lsd form field and the x-fb-lsd header.
            val lsd = "LSD_TOKEN_PLACEHOLDER"
            // A missing or empty id builds no request, so result is null and the failure path
            // runs.
            val musicRequest = if (audioClusterId != null && audioClusterId.isNotEmpty()) {
                val formBody = FormBody.Builder()
                    .add("audio_cluster_id", audioClusterId)
                    .add("__a", "1")
                    .add("lsd", lsd)
                    .build()
                val headers = HeaderMaps.of("accept", "*/*", "accept-language", "zh-CN,zh;q=0.9")
                headers["content-type"] = "application/x-www-form-urlencoded"
                headers["origin"] = "https://www.instagram.com"
                headers["priority"] = "u=1, i"
                headers["referer"] = "https://www.instagram.com/reels/audio/$audioClusterId/"
                headers["sec-ch-prefers-color-scheme"] = "dark"
                headers["sec-ch-ua"] = "\"Chromium\";v=\"142\", \"Google Chrome\";v=\"142\", \"Not_A Brand\";v=\"99\""
                headers["sec-ch-ua-full-version-list"] = "\"Chromium\";v=\"142.0.7444.176\", \"Google Chrome\";v=\"142.0.7444.176\", \"Not_A Brand\";v=\"99.0.0.0\""
                headers["sec-ch-ua-mobile"] = "?0"
                headers["sec-ch-ua-model"] = "\"\""
                headers["sec-ch-ua-platform"] = "\"macOS\""
                headers["sec-ch-ua-platform-version"] = "\"15.6.0\""
                headers["sec-fetch-dest"] = "empty"
                headers["sec-fetch-mode"] = "cors"
                headers["sec-fetch-site"] = "same-origin"
                // AppConfig.instance.referrer, when set, is sent as the user agent; otherwise a
                // fixed desktop string is used.
                if (userAgent != null) {
                    headers["user-agent"] = userAgent
                } else {
                    headers["user-agent"] = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                }
                headers["x-asbd-id"] = "359341"
                headers["x-fb-lsd"] = lsd
                headers["x-ig-d"] = "www"
                // The token from the first request is the only cookie sent.
                headers["Cookie"] = "csrftoken=${csrfToken};"
                HttpRequests.buildRequest(
                    "https://www.instagram.com/api/v1/clips/music/",
                    null,
                    headers,
                    formBody
                )
            } else {
                null
            }
            // The executor's data is cast unchecked to ParseResult, and a null request leaves
            // result null.
            result = musicRequest?.let { RequestExecutor.execute(it, app.ins.parse.ParsingLambda(url, 0)) as ParseResult<InsPostData> }
        } else {
            result = null
        }
        // Marks the data as coming from the client audio path; nothing is marked when result or
        // its data is null.
        result?.data?.parseClient = "client_" + "audio"
        if (result != null && result.isSuccess) {
            reportPostParse("client_audio_parse_succeed", info, parseStartTime, result.data)
        } else {
            reportEventWithParse("client_audio_parse_failed", info, null, null, parseStartTime, result)
        }
        // The code is reported as null when no POST was made.
        reportParseRealtime(result?.code, "client_audio")

        // The handler call depends on AppUtils.isOkResponse, not on isSuccess, which only chooses
        // the analytics event above.
        if (AppUtils.isOkResponse(result)) {
            AppConfig.analyticsLogger.log(parseStartTime, url, "parse_audio_success", null)
            // The fail list is empty and the success list holds only this process item.
            handler.onSuccess(
                result!!,
                ArrayList(),
                arrayListOf(processItem)
            )
            return
        }
        // For a null result, code and site become the string "null" through toString().
        val bundle = Bundle().apply {
            putString("code", result?.code.toString())
            putString("site", result?.msg.toString())
            putString("from", info.fromOld)
        }
        AppConfig.analyticsLogger.log(parseStartTime, url, "parse_audio_fail", bundle)
        handler.onFailure(arrayListOf(processItem))
    }
}
