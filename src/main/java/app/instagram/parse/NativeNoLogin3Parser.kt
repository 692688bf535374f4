package app.instagram.parse

import analytics.report.normalizeUrl
import analytics.report.reportEventWithParse
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import android.os.SystemClock
import app.config3.AppConfig
import config2.HttpClientHolder
import http.ParseResult
import app.ins.parse.InsNoLoginParser
import app.ins.parse.NoLoginParse3Function
import app.instagram.pattern.AppUtils
import app.instagram.pattern.InstagramLinkParser
import app.network3.CronetFetcher
import app.network3.InstagramRequests
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import app.social2.ParseEventLogger
import app.social2.SocialPlatform
import com.synerix.android.ump.ins.data.InsPostData
import font.RequestExecutor

internal class NativeNoLogin3Parser : Parser<ParseResult<InsPostData>>() {
    override fun supports(info: ParseInfo): Boolean = true

    override fun parse(
        info: ParseInfo,
        processItem: ParseProcessItem,
        startTime: Long,
        callback: ResultHandler
    ) {
        val url = info.linkUrl
        val apiStart = SystemClock.elapsedRealtime()
        if (!info.ignoreParseEvent) {
            ParseEventLogger.logParseStart(
                "client_no_login3_parse_start",
                SocialPlatform.INSTAGRAM,
                url,
                normalizeUrl(url),
                info.from,
                AppConfig.instance.getDeviceId()
            )
        }
        AppConfig.reporter?.invoke(url, "parse_no_login_native3", null)

        val linkUrl = info.directUrl
        val userAgent = AppConfig.instance.getUserAgent()
        val shortcode = InstagramLinkParser.extractShortcode(linkUrl)

        val requests = if (!shortcode.isNullOrEmpty()) {
            val igHost = "https://www.instagram.com/"
            val baseUrl = "https://www.instagram.com/reel/$shortcode/"

            // Fetch cookies from the Instagram homepage to send with the post requests
            val cookie = runCatching {
                val req = okhttp3.Request.Builder().url(igHost)
                    .addHeader(
                        "user-agent",
                        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                    )
                    .addHeader("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                    .addHeader("accept-language", "en-GB,en;q=0.9")
                    .build()
                HttpClientHolder.get().newCall(req).execute().use { resp ->
                    resp.headers("Set-Cookie")
                        .mapNotNull { it.substringBefore(";").takeIf(String::isNotEmpty) }
                        .joinToString("; ")
                        .ifEmpty { null }
                }
            }.getOrNull()

            listOf(
                InstagramRequests.buildRequest(baseUrl, shortcode, "10015901848480474", cookie),
                InstagramRequests.buildRequest(baseUrl, shortcode, "8845758582119845", cookie),
                InstagramRequests.buildRequest(baseUrl, shortcode, "26130443479876713", cookie)
            )
        } else emptyList()

        var result: ParseResult<InsPostData>? = null
        for (request in requests) {
            val function = NoLoginParse3Function(linkUrl, url)
            val currentResult = RequestExecutor.execute(request, HttpClientHolder.get(), function)
            // Retry with the dedicated client when the host could not be resolved or points to a local address
            val message = currentResult.message
            val finalResult = if (!currentResult.isSuccess && (
                        message.contains("UnknownHostException", ignoreCase = true) ||
                        message.contains("Unable to resolve host", ignoreCase = true) ||
                        message.contains("No address associated with", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/10.", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/127.", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/0.0.0.0", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/172.", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/192.168.", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/100.64.", ignoreCase = true) ||
                        message.contains("Failed to connect to www.instagram.com/10.10.34.", ignoreCase = true) ||
                        message.contains("www.instagram.com/2001:4188:2:600:10:10:34:", ignoreCase = true))
            ) {
                val client = InstagramRequests.client.value
                if (client == null) RequestExecutor.execute(request, HttpClientHolder.get(), NoLoginParse3Function(linkUrl, url)) else
                    RequestExecutor.execute(request, client, NoLoginParse3Function(linkUrl, url))
            } else currentResult

            if (finalResult.isSuccess) {
                result = finalResult
                break
            }
            result = finalResult

            // Retry through Cronet when the request is rejected with 401/403
            if (finalResult.statusCode == 401 || finalResult.statusCode == 403) {
                val ctx = AppConfig.app?.applicationContext
                if (ctx != null) {
                    AppConfig.reporter?.invoke(url, "client_no_login3_cronet_retry_start", null)
                    val cronetResult = runCatching {
                        val reqUrl = request.url.toString()
                        val respBytes = CronetFetcher.fetch(
                            ctx, reqUrl,
                            request.header("User-Agent") ?: "",
                            request.headers,
                            request.method,
                            request.body?.let { body ->
                                val buf = okio.Buffer(); body.writeTo(buf); buf.readByteArray()
                            }
                        )
                        InsNoLoginParser.buildResult(url, info.directUrl, request.url.toString(), respBytes)
                    }.getOrElse { e ->
                        ParseResult<InsPostData>(
                            requestUrl = request.url.toString(),
                            statusCode = 5552,
                            message = "nl3_cronet_retry:${e.javaClass.simpleName}".take(88),
                            data = null
                        )
                    }
                    result = cronetResult
                    AppConfig.reporter?.invoke(
                        url,
                        if (cronetResult.isSuccess) "client_no_login3_cronet_retry_success" else "client_no_login3_cronet_retry_fail",
                        null
                    )
                    if (cronetResult.isSuccess) {
                        break
                    }
                }
            }
        }

        val value = result?.data
        if (value != null) {
            value.parseClient = "client_" + "no_login3"
        }
        if (result?.isSuccess == true) {
            reportPostParse("client_no_login3_parse_succeed", info, apiStart, result.data)
        } else {
            reportEventWithParse("client_no_login3_parse_failed", info, startTime = apiStart, result = result)
        }
        reportParseRealtime(result?.statusCode, "client_" + "no_login3")
        AppConfig.Timing.report(
            apiStart, url,
            if (result?.isSuccess == true) "parse_no_login_native3_success" else "parse_no_login_native3_failed",
            null
        )
        if (AppUtils.isOkResponse(result)) {
            callback.onSuccess(result!!, ArrayList(), arrayListOf(processItem))
        } else {
            callback.onFailure(arrayListOf(processItem))
        }
    }

}
