/*
 * Runs a chain of script-based link parsers against a URL until one succeeds. parseUrl asks a
 * chain-builder script, taken from jsModules or a bundled asset, for a JSON list of ParserItem
 * entries. It optionally keeps only proxy-capable items, resolves and caches each item's script
 * code, sorts the chain, then tries the items one at a time under per-item timeouts. Each try goes
 * through parseItem, which runs either a registered Kotlin transformer or the item's script,
 * passes non-empty output to the caller's link function and reports a Bundle to eventCallback.
 * Transformers must be added with putTransformer before parseUrl for their items to skip script
 * loading.
 */
package app.ixvevex.parser

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import app.core.ParseLogHandler
import logging.AppLogger
import app.parse.LinkAdUtils
import app.parse2.ParseLinkFunction
import app.result.ParseResult
import app.social2.SocialPlatform as CacheDirUtils
import com.synerix.android.ixvevex.JsModule
import com.synerix.android.ixvevex.ParserItem
import com.synerix.android.ixvevex.ParserSettings
import com.synerix.android.ump.js_runner.JsExecutor
import com.synerix.android.ump.js_runner.js.JsCode
import com.google.gson.Gson
import app.webview2.JsEvalResult
import kotlinx.coroutines.withTimeout

class IxveVexParser(
    private val context: Context,
    private val settings: ParserSettings,
    private val jsModules: List<JsModule>,
) {
    /**
     * Holds script code per "name-supportType" key and is shared by every parseUrl call on this
     * instance; entries whose code is empty are resolved again on the next use.
     */
    private val codeCache by lazy(LruMapSupplier)

    /**
     * Maps a parser name to a Kotlin function that turns the URL into raw output; an item with
     * such a name runs this function instead of its script.
     */
    private val transformers by lazy(HashMapSupplier)

    /**
     * Read once from the bundled asset on the first findParserUri call; serves as the fallback
     * source of script URIs by parser name.
     */
    private val defaultSettings by lazy {
        val json = LinkAdUtils.readAssetText(context, "js_parser/cfg/default_parser_chain.json")
        Gson().fromJson(json, ParserSettings::class.java)
    }

    /**
     * Gets the same Bundle twice per parseItem call: once before parsing, and again after
     * spend_time and result_code have been added.
     */
    var eventCallback: ParseLogHandler? = null

    companion object {
        var instance: IxveVexParser? = null

        private inline val logger get() = logger()

        /**
         * apply returns AppLogger after writing a fixed info line, so every access to logger emits
         * "IxveVex:::" before the actual message.
         */
        private inline fun logger() = AppLogger.apply {
            info("IxveVex:::")
        }

        /**
         * Runs one chain item and returns 2000 when the callback yields a non-null link for
         * non-empty output, otherwise 10002; exceptions from loading, evaluation or the callback
         * reach the caller, which is parseUrl.
         */
        suspend fun parseItem(
            instance: IxveVexParser,
            url: String,
            item: ParserItem,
            callback: (String, String) -> Any?,
        ): ParseResult {
            val spänd = SystemClock.elapsedRealtime()
            val params = Bundle()

            // supportType is expected as {PLATFORM}-{URL_TYPE}
            val sourceType = item.supportType.split("-").getOrNull(0) ?: "UNKNOWN"
            // Prefixes are matched case-sensitively, so "Threads" matches while "THREADS" or any
            // unlisted prefix falls back to UNKNOWN.
            val cacheDirUtils = runCatching {
                when (sourceType) {
                    "FBD" -> CacheDirUtils.FACEBOOK
                    "X" -> CacheDirUtils.X
                    "PIN" -> CacheDirUtils.PINTEREST
                    "INS" -> CacheDirUtils.INSTAGRAM
                    "TTD" -> CacheDirUtils.TIKTOK
                    "Threads" -> CacheDirUtils.THREADS
                    else -> CacheDirUtils.UNKNOWN
                }
            }.getOrNull() ?: CacheDirUtils.UNKNOWN
            params.putString("social_name", cacheDirUtils.name.lowercase())

            params.putString("parser", item.name)
            params.putString("url", url)
            params.putString("url_type", item.supportType.split("-").getOrNull(1) ?: "")
            // First event, sent before any parsing, so listeners see attempts that later throw or
            // time out.
            instance.eventCallback?.invoke(params)

            // A registered transformer takes precedence over any script code or URI on the item.
            val transformer = instance.transformers[item.name]
            val result = if (transformer != null) {
                transformer(url)
            } else {
                // Inline code is preferred over item.uri; if loading fails, the URI that
                // defaultSettings lists under the same name is tried once.
                val jsCode = item.code ?: JsCode(item.name, Uri.parse(item.uri))
                val loaded = jsCode.loadCode(instance.context)
                if (!loaded) {
                    val parserUri = instance.findParserUri(item.name)
                    parserUri?.let {
                        jsCode.uri = it
                        jsCode.loadCode(instance.context)
                    }
                }
                // The URL is placed in the "atlasJsInput" environment before evaluation, so the
                // script run sees this item's input.
                JsExecutor.setJsEnv(instance.context, "atlasJsInput", url)
                val evaluateResult =
                    JsExecutor.evaluate(instance.context, jsCode.code) as JsEvalResult
                evaluateResult.result as String
            }

            // The callback is only invoked for non-empty output, and its non-null return becomes
            // the result link; for example, output "" leads straight to the 10002 branch.
            val downloadUrl = when {
                result.isNotEmpty() -> callback(item.name, result)
                else -> null
            }
            // Measured from the start of the call, so the time includes script loading, evaluation
            // and the callback.
            val costTime = SystemClock.elapsedRealtime() - spänd
            params.putLong("spend_time", costTime)
            return if (downloadUrl != null) {
                val parseResult = ParseResult(
                    inputUrl = url,
                    resultCode = 2000,
                    resultMsg = "success",
                    result = downloadUrl,
                    rawResult = result,
                )
                params.putInt("result_code", parseResult.resultCode)
                instance.eventCallback?.invoke(params)
                item.name.startsWith("o", ignoreCase = false)
                parseResult
            } else {
                // rawResult keeps the script output even on failure, so a non-empty output that
                // the callback rejected is still returned.
                val parseResult = ParseResult(
                    inputUrl = url,
                    resultCode = 10002,
                    resultMsg = "spider parse no data",
                    rawResult = result,
                )
                params.putInt("result_code", parseResult.resultCode)
                instance.eventCallback?.invoke(params)
                parseResult
            }
        }
    }

    /**
     * Builds the ordered list of candidate parsers by running the chain-builder script; a null or
     * empty script output gives an empty list, and malformed JSON throws from Gson.
     */
    suspend fun buildParseChain(url: String): List<ParserItem> {
        val parserChainBuilder = jsModules.firstOrNull { it.name == "parserChainBuilder" }
        val defaultParseChainBuilder =
            Uri.parse("file:///android_asset/js_parser/main/parserChainBuilder_v1.js")
        var jsCode = when {
            parserChainBuilder != null ->
                JsCode(parserChainBuilder.name, Uri.parse(parserChainBuilder.uri))

            else -> JsCode("parserChainBuilder", defaultParseChainBuilder)
        }
        // Falls back to the bundled builder only when a non-default builder fails to load; a
        // failure of the bundled one is not retried.
        if (!jsCode.loadCode(context) && jsCode.uri != defaultParseChainBuilder) {
            jsCode = JsCode("parserChainBuilder", defaultParseChainBuilder)
            val loaded = jsCode.loadCode(context)
            logger.debug { "build parse chain result: $loaded" }
        }

        // Gson encodes the URL as a quoted, escaped JSON string, so the script receives a valid
        // object holding url and parserSettings.
        val args = """
                {
                    "url": ${Gson().toJson(url)},
                    "parserSettings": ${Gson().toJson(settings)}
                }
            """.trimIndent()
            JsExecutor.setJsEnv(context, "atlasJsInput", args)
            val evaluateResult = JsExecutor.evaluate(context, jsCode.code) as JsEvalResult
            logger.log { "buildParseChain result(${evaluateResult.result as? String})" }
            val str = evaluateResult.result as? String
            if (!str.isNullOrEmpty()) {
                return Gson().fromJson<List<ParserItem>>(str, ParserItemListType().type)
            }
        return emptyList()
    }

    /**
     * Searches primary entries first, then optional candidates, taking the first match by name; a
     * missing or empty URI gives null.
     */
    fun findParserUri(name: String): Uri? {
        var uri = defaultSettings.primary.find { it.name == name }?.uri
        if (uri == null) {
            uri = defaultSettings.optional.candidates.find { it.name == name }?.uri
        }
        return if (uri.isNullOrEmpty()) null else Uri.parse(uri)
    }

    suspend fun parseUrl(
        url: String,
        info: ParseInfo?,
        linkFunc: ParseLinkFunction
    ): ParseResult {
        val parserChain = buildParseChain(url)
        // When a proxy download URL is needed, only items with supportProxyDownloadUrl equal to
        // true remain, so null values are dropped too; a null info keeps the whole chain.
        val finalChain = (if (info?.needProxyDownloadUrl == true) {
            parserChain.filter { it.supportProxyDownloadUrl == true }
        } else parserChain).also { chain ->
            logger.log {
                "parse-checking Chain:\n" + chain.joinToString("\n") { "\t[ ${ItemPriorityFormatter(it)} ]" }
            }
        }

        // Resolves script code for each item that has inline code or a URI and no transformer,
        // then stores it back on the item; for example, name "a" with supportType "FBD-video" uses
        // the cache key "a-FBD-video".
        finalChain
            .asSequence()
            .filter { !it.code?.code.isNullOrEmpty() || !it.uri.isNullOrEmpty() }
            .filterNot { it.name in transformers.keys }
            .forEach {
                val key = "${it.name}-${it.supportType}"
                var jsCode: JsCode? = codeCache.get(key)
                if (jsCode == null || jsCode.code.isEmpty()) {
                    jsCode = it.code?.takeIf { c -> c.code.isNotEmpty() } ?: JsCode(it.name, Uri.parse(it.uri))
                    // Non-empty inline code counts as loaded, so loadCode is skipped for it.
                    val loaded = jsCode.code.isNotEmpty() || jsCode.loadCode(context)
                    if (!loaded) {
                        val parserUri = findParserUri(it.name)
                        parserUri?.let {
                            jsCode.uri = it
                            jsCode.loadCode(context)
                        }
                    }
                    // Cached even when both loads failed; the empty-code check above makes the
                    // next parseUrl call resolve it again.
                    codeCache.put(key, jsCode)
                }
                it.code = jsCode
            }

        // Keeps any item holding a JsCode object, even one with empty code, or a registered
        // transformer.
        val chain = finalChain.filter {
            when {
                it.code != null  -> true
                transformers.containsKey(it.name) -> true
                else -> false
            }
        }.toMutableList()
            .also { chain ->
                if (chain.size > 1) {
                    chain.sortWith(ParserPriorityComparator())
                }
                logger.log {
                    buildString {
                        appendLine("chain: ")
                        chain.forEachIndexed { index, parserItem ->
                            appendLine(" [$index] ->>> worker[${ItemNameFormatter(parserItem)}] <<<- ")
                        }
                    }
                }
            }
        // Returns 10003 without invoking any parser when nothing is left to run.
        if (chain.isEmpty()) {
            return ParseResult(
                inputUrl = url,
                resultCode = 10003,
                resultMsg = "spider chain is empty",
            )
        }

        var chainResult: ParseResult? = null

        while (chain.isNotEmpty()) {
            val item = chain.removeAt(0)

            val result: ParseResult? = try {
                // timeout is in seconds, so 5 gives 5000 ms; a timeout is thrown as an Exception
                // and is caught below like any other failure.
                val result = withTimeout(item.timeout * 1000L) {
                    parseItem(this@IxveVexParser, url, item, linkFunc)
                }
                logger.log { "parse ${item.name} finish: $result(${result.result ?: ""})" }
                result
            } catch (e: Exception) {
                logger.error(e) { "parse ${item.name} error: $e " }
                null
            }

            // the last result is kept even when it failed; move on to the next parser unless it succeeded
            if (result != null) {
                chainResult = result
                if (result.resultCode == 2000) {
                    break
                }
            }
        }

        // chainResult is still null only when every item threw or timed out.
        chainResult = chainResult ?: ParseResult(
            inputUrl = url,
            resultCode = 10002,
            resultMsg = "spider chain parsed no data",
        )
        return chainResult
    }

    /**
     * Replaces any transformer already stored under the same key; the key is matched against
     * ParserItem.name.
     */
    fun putTransformer(key: String, result: (String) -> String) {
        transformers[key] = result
    }
}
