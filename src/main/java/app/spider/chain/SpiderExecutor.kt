/*
 * Runs a site-specific JavaScript scraper for one URL and turns its output into a ParseResult.
 * parseUrl puts the escaped URL into the config's script, evaluates it through JsExecutor, and
 * hands a string result to the caller's parser. The evaluation result is kept in a Ref so
 * SpiderResultSupplier can build the log line from it and so it can be returned as the result's
 * extra. Parsed data gives code 2000; no data gives 10002.
 */
package app.spider.chain

import logging.AppLogger
import app.reptile.SpiderPostParseFunction
import app.webview2.JsEvalResult
import com.synerix.android.ump.js_runner.JsExecutor
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.jsspider.SpiderConfig
import http.ParseResult
import selnevia.instagram.video.downloader.photo.app.App
import kotlin.jvm.internal.Ref

object SpiderExecutor {

    suspend fun parseUrl(app: App, url: String, config: SpiderConfig, spiderPostParseFunction: (String) -> InsPostData?): ParseResult<InsPostData> {
        val resultRef = Ref.ObjectRef<JsEvalResult?>()
        // The URL is escaped so a quote or newline in it can't end the script's string literal; an
        // empty script skips evaluation.
        val spiderJs = config.js.replace("_synerix_url_", escapeJsString(url))
        val postParseData = if (spiderJs.isNotEmpty()) {
            //##########################执行js代码拿到数据##########################
            val result = JsExecutor.evaluate(app, spiderJs).also { resultRef.element = it }
            //##########################解析数据##########################
            (result.result as? String)?.let { spiderPostParseFunction(it) }
        } else {
            null
        }
        //logs
        AppLogger.i("SpiderJsExecutor:::")
        AppLogger.log(SpiderResultSupplier(0, config, extra = resultRef))
        // A non-string JS result, an empty script and a null from the parser all reach the 10002
        // branch.
        return if (postParseData != null) {
            ParseResult(
                source = url,
                code = 2000,
                msg = "success",
                data = postParseData,
                extra = resultRef.element
            )
        } else {
            ParseResult(
                source = url,
                code = 10002,
                msg = "spider parse no data",
                data = null,
                extra = resultRef.element
            )
        }
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                '\'' -> sb.append("\\'")
                '`' -> sb.append("\\`")
                '$' -> sb.append("\\\$")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }
}
