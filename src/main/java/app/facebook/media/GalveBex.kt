/*
 * Fetches a page over OkHttp with desktop-browser headers and turns its HTML into an FBParseResult
 * through FacebookParser. parse is the common funnel: parseWithUa and ParseCallback hand it the
 * fetched page. It sends a success or failure report. It then returns a valid result, rethrows a
 * coded BaseParseException, or raises code 8811. parseWithUa uses its own header set and always
 * calls parse with reporting off.
 */
package app.facebook.media

import analytics.eventParamsOf
import app.galvebex.AppReportManager
import app.galvebex.classifyFacebookUrl
import app.galvebex.getLogger
import com.synerix.android.ump.base_js.exception.BaseParseException
import com.synerix.android.ump.fb.data.FBParseResult
import app.parselog.FacebookParser
import fetcher.fetchPage
import logging.AppLogger
import net.lorralin.HttpClientProvider
import http.ParseResult
import okhttp3.Request

object GalveBex {
    /**
     * Builds a request that presents as a desktop Chrome browser opening the page directly, with
     * English as the accepted language.
     */
    fun buildRequest(url: String): Request =
        HttpClientProvider.buildRequest(
            url,
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/136.0.0.0 Safari/537.36",
            mapOf(
                "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8",
                "Connection" to "keep-alive",
                "Sec-Fetch-Dest" to "document",
                "Sec-Fetch-Mode" to "navigate",
                "Sec-Fetch-Site" to "none",
                "Sec-Fetch-User" to "?1",
                "Upgrade-Insecure-Requests" to "1",
                "sec-ch-ua-mobile" to "?0",
                "cache-control" to "max-age=0",
                "te" to "trailers",
                "accept-language" to "en",
            ),
        )

    /**
     * host goes to the parser and to reports as the site, and targetUrl is the page address being
     * parsed. The result is returned only when isValid() holds; otherwise a BaseParseException is
     * thrown.
     */
    fun parse(
        host: String,
        html: String,
        targetUrl: String,
        allowReport: Boolean,
    ): FBParseResult {
        getLogger().debug { "parseWebPage : linkUrl = $host \ntargetUrl = $targetUrl" }
        AppLogger.debug { "GalveBex:: ClientExtractor parse start..." }
        // Assigned inside runCatching so the value outlives the block, and stays null when
        // parseVideoPage throws.
        var fbdParseResult: FBParseResult? = null
        runCatching {
            val result = FacebookParser.parseVideoPage(host, html, targetUrl)
            fbdParseResult = result
            AppLogger.debug { "GalveBex:: ClientExtractor parse complete: success" }
            result.isValid()
            result.resultType
            // Success counterpart of failure report 48 below; both are sent whatever allowReport
            // is.
            AppReportManager.report(16, host)
        }.onFailure {
            AppLogger.debug { "GalveBex:: ClientExtractor parse complete: fail, message=${it.message}}" }
            // 失败上报
            AppReportManager.report(48, host)
            // Only a BaseParseException with allowReport true escapes with its own code. Every
            // other failure is swallowed here and surfaces as code 8811 below. Example:
            // parseWithUa passes false, so a parser error coded 1234 reaches its caller as 8811.
            if (it is BaseParseException && allowReport) {
                getLogger().error { "新方案 错误上报::: ${it.code} : $targetUrl" }
                eventParamsOf(
                    "site" to host,
                    "code" to it.code.toString(),
                    "real_cause" to it.message,
                    "species" to classifyFacebookUrl(targetUrl),
                )
                throw it
            }
        }
        // Covers both a swallowed failure, where the value is null, and a parse that returned
        // without error but fails isValid().
        val result =
            fbdParseResult?.takeIf { it.isValid() }
                ?: throw BaseParseException(8811, "new extract result invalid")
        return result
    }

    /**
     * Uses a Chrome identity with client-hint headers (platform, model, viewport) and Chinese as
     * the preferred language. startTime is taken before the request is built, so the logged cost
     * includes the fetch.
     */
    fun parseWithUa(url: String): ParseResult<FBParseResult> {
        val startTime = System.currentTimeMillis()
        val headers =
            arrayOf(
                "accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
                "accept-language" to "zh-CN,zh;q=0.9",
                "dpr" to "2",
                "priority" to "u=0, i",
                "sec-ch-prefers-color-scheme" to "light",
                "sec-ch-ua" to "\"Not;A=Brand\";v=\"99\", \"Google Chrome\";v=\"139\", \"Chromium\";v=\"139\"",
                "sec-ch-ua-full-version-list" to "\"Not;A=Brand\";v=\"99.0.0.0\", \"Google Chrome\";v=\"139.0.7258.66\", \"Chromium\";v=\"139.0.7258.66\"",
                "sec-ch-ua-mobile" to "?0",
                "sec-ch-ua-model" to "",
                "sec-ch-ua-platform" to "macOS",
                "sec-ch-ua-platform-version" to "15.6.0",
                "sec-fetch-dest" to "document",
                "sec-fetch-mode" to "navigate",
                "sec-fetch-site" to "none",
                "sec-fetch-user" to "?1",
                "upgrade-insecure-requests" to "1",
                "viewport-width" to "1512",
            )
        return HttpClientProvider.buildRequest(
            url,
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/139.0.0.0 Safari/537.36",
            mapOf(*headers),
        ).fetchPage { page, newUrl ->
            getLogger().debug { "use new ua http request cost:  ${System.currentTimeMillis() - startTime}" }
            // Parses with the original url as host and the address the fetch ended on as
            // targetUrl, with reporting off.
            parse(url, page, newUrl, false)
        }
    }
}
