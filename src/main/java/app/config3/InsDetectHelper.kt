/*
 * Builds and reports the Instagram post parsing pipeline from a JSON configuration. initConfig
 * must run first. It fills three shared lists of active parser settings, which buildSourceBundle
 * turns into a helper whose main chain can use a client source built from the other two lists, a
 * spider parser and a server parser. After a successful parse, reportParseSuccess pads the elapsed
 * time to a configured delay, sends analytics, caches the result, then notifies the callback and
 * URL listeners. logDetectEvent sends the detect event only for two sources.
 */
package app.config3

import android.os.Bundle
import android.os.SystemClock
import analytics.report.reportParseRealtime
import analytics.report.reportPostParse
import app.insta.cache.PostCache
import app.instagram.pattern.InstagramLinkParser
import logging.AppLogger
import http.ParseResult
import app.parse.DownloaderSettings.ParseResultCallback
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessConfig
import app.parse.pipeline.ParseProcessHelper
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse3.ServerPostParser
import app.parse3.SpiderPostParser
import ins.nativeparse.ClientSourceProvider
import com.synerix.android.ump.ins.data.InsPostData
import org.json.JSONArray
import org.json.JSONObject

object InsDetectHelper {

    /**
     * These stay null until initConfig runs, and again if the JSON lacks the matching list. Each
     * holds only active entries, in JSON order, not sorted by priority.
     */
    var primaryConfigs: ArrayList<ParseProcessConfig>? = null
    var secondaryConfigs: ArrayList<ParseProcessConfig>? = null
    var fallbackConfigs: ArrayList<ParseProcessConfig>? = null

    /** The chains when remote config gives none: the client parsers, the JS spiders, then the server. */
    const val DEFAULT_CONFIG = "{\"mainConfigList\":[{\"type\":\"Client\",\"active\":true,\"priority\":3}," +
        "{\"type\":\"Dynamic\",\"active\":true,\"priority\":2},{\"type\":\"Server\",\"active\":true,\"priority\":1}]," +
        "\"clientConfigList\":[{\"type\":\"NativeAudio\",\"active\":true,\"priority\":3}," +
        "{\"type\":\"NativeNoLogin\",\"active\":true,\"priority\":2},{\"type\":\"NativeWebView\",\"active\":true,\"priority\":1}]," +
        "\"noLoginConfigList\":[{\"type\":\"NativeNoLogin1\",\"active\":true,\"priority\":3}," +
        "{\"type\":\"NativeNoLogin2\",\"active\":true,\"priority\":2},{\"type\":\"NativeNoLogin3\",\"active\":true,\"priority\":1}]}"

    /** Sets the three chains from their JSON (remote config "ins_detect_config"); a list it lacks stays null. */
    fun initConfig(json: String) {
        // Malformed JSON throws here, before any list is replaced. A missing key sets that list to
        // null, clearing any earlier value.
        val config = JSONObject(json)
        primaryConfigs = config.optJSONArray("mainConfigList")?.let { parseConfigList(it, null) }
        secondaryConfigs = config.optJSONArray("clientConfigList")?.let { parseConfigList(it, null) }
        fallbackConfigs = config.optJSONArray("noLoginConfigList")?.let { parseConfigList(it, null) }
        AppLogger.instance.log { ConfigInitTask(0).invoke() }
    }

    /**
     * Returns null whenever the main chain is missing, even if the other lists exist.
     */
    fun buildSourceBundle(): ParseProcessHelper<ParseResult<InsPostData>>? {
        val primaryItems = primaryConfigs?.map { ParseProcessItem(it) }
        val secondaryItems = secondaryConfigs?.map { ParseProcessItem(it) }
        val fallbackItems = fallbackConfigs?.map { ParseProcessItem(it) }

        val extraSources = mutableMapOf<String, Parser<ParseResult<InsPostData>>>(
            "Dynamic" to SpiderPostParser(),
            "Server" to ServerPostParser()
        ).apply {
            // The Client source needs both sub-chains. If either is null, the map has no Client
            // key.
            if (secondaryItems != null && fallbackItems != null) {
                put("Client", ClientSourceProvider(secondaryItems, fallbackItems))
            }
        }

        return primaryItems?.let { ParseProcessHelper(it, extraSources) }
    }


    /**
     * Inactive entries are logged but skipped. The callback runs only for active ones, before
     * their config is built. Missing fields fall back to org.json defaults: type empty, priority
     * and both times 0, mustParse false.
     */
    fun parseConfigList(
        jsonArray: JSONArray,
        onConfigLoaded: ((String, JSONObject) -> Unit)?
    ): ArrayList<ParseProcessConfig> {
        val configs = ArrayList<ParseProcessConfig>()
        // getJSONObject throws if an element is not an object, which aborts the whole list.
        repeat(jsonArray.length()) { index ->
            jsonArray.getJSONObject(index).apply {
                AppLogger.instance.log {
                    "detectConfigs ${optString("type")}, round active=${optBoolean("active")}"
                }
                if (optBoolean("active")) {
                    val type = optString("type")
                    onConfigLoaded?.invoke(type, this)
                    ParseProcessConfig(
                        type,
                        optInt("priority"),
                        optLong("timeout"),
                        optLong("toNextWaitTime"),
                        optBoolean("mustParse")
                    ).apply { configs.add(this) }
                }
            }
        }
        return configs
    }


    /**
     * 解析成功
     */
    fun reportParseSuccess(
        resultCallback: ParseResultCallback,
        url: String,
        startTimeMs: Long,
        sourceBundle: ParseInfo,
        realCauseParser: String,
        parseResult: ParseResult<InsPostData>,
        toParseItems: List<ParseProcessItem>,
        realCauseParseItems: List<ParseProcessItem>,
    ) {
        // onUrlReady fires first, ahead of the blocking waits below; onParseSuccess comes only at
        // the end.
        resultCallback.onUrlReady(url)
        PostCache.waitForInit()
        // 等待配置延迟的剩余时间
        val delayed = AppConfig.instance.delay
        // Pads the total time to the configured delay; startTimeMs must come from
        // SystemClock.elapsedRealtime. With a delay of 3000 ms and 1200 ms elapsed, the thread
        // sleeps 1800 ms. If the delay has already passed, it does not sleep. runCatching swallows
        // an interrupted sleep.
        if (delayed > 0) {
            kotlin.runCatching {
                var t = delayed - (SystemClock.elapsedRealtime() - startTimeMs)
                if (t > 0) {
                    Thread.sleep(t)
                }
            }
        }
        // The nullable cast lets null data through, but non-null data of another type throws
        // ClassCastException.
        reportPostParse(
            "parse_succeed_new",
            sourceBundle,
            startTimeMs,
            parseResult.data as InsPostData?
        )
        reportParseRealtime(parseResult.code, "all_parse")
        logDetectEvent(
            url,
            true,
            realCauseParser,
            parseResult.code,
            parseResult.cause,
            realCauseParseItems.map { it.parseProcessConfig.key },
            toParseItems.map { it.parseProcessConfig.key },
            sourceBundle.fromOld,
            startTimeMs,
            (parseResult.data as InsPostData?)?.nodes?.let {
                // Example: two or more nodes give MultiPhoto. A single node gives Video, then
                // Audio, then SinglePhoto, checked in that order. An empty list or null nodes give
                // "null".
                if (it.size > 1) "MultiPhoto"
                else if (it.isNotEmpty()) {
                    it[0].let { node ->
                        if (node.isVideo) {
                            "Video"
                        } else if (node.isAudio) {
                            "Audio"
                        } else {
                            "SinglePhoto"
                        }
                    }
                } else "null"
            } ?: "null"
        )
        // Stored before the success callback and the URL event, so code reacting to either can
        // read it from the cache.
        PostCache.entries.put(url, parseResult)
        resultCallback.onParseSuccess(url, parseResult)
        PostCache.urlEvents.postValue(url)
    }

    fun logDetectEvent(
        url: String,
        success: Boolean,
        parser: String,
        code: Int,
        realCause: String,
        realParseCauseLog: List<String>,
        parseLog: List<String>,
        fromWhere: String,
        startTimeMs: Long,
        starInfoStr: String?,
    ) {
        // 只统计 link_download 和 browser 来源
        if (fromWhere != "link_download" && fromWhere != "browser") return
        // Every value goes in as a string. The code is converted with toString, and the item lists
        // are rendered like [a, b].
        val bundle = Bundle().apply {
            putString("code", code.toString())
            putString("site", url)
            putString("from", fromWhere)
            putString("unique", parser)
            putString("species", InstagramLinkParser.detectLinkType(url))
            if (realCause.isNotEmpty()) {
                putString("real_cause", realCause)
            }
            starInfoStr?.let {
                putString("star", starInfoStr)
            }
            putString("to", parseLog.toString())
            // On success, real_cause is replaced by the list of items that produced the result, so
            // the cause text is sent only on failure.
            if (success) {
                putString("real_cause", realParseCauseLog.toString())
            }
        }
        // Success and failure use separate event names; startTimeMs and url are passed alongside
        // the bundle.
        val key = if (success) "ins_detect_success" else "ins_detect_fail"
        AppConfig.Reporter.logEvent(startTimeMs, url, key, bundle)
    }
}
