/*
 * Builds the shared IxveVexParser at most once, using double-checked locking on the IxveVexParser
 * companion. The instance is read without a lock, then read again inside synchronized, and is
 * created only when both reads find null. Settings and the module list come from the fetcher's
 * remote JSON strings. Each falls back to a bundled asset under js_parser/cfg when parsing throws
 * or yields null; the module list also falls back when it is empty.
 */
package app.core

import android.app.Activity
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.ixvevex.ParserSettings
import com.google.gson.Gson
import app.parse.LinkAdUtils
import app.parse2.AllInOneFetcher
import app.ixvevex.parser.JsModuleListType
import app.ixvevex.parser.JsModuleListTypeAlt
import com.synerix.android.ixvevex.JsModule as JsParserModule
import app.ixvevex.parser.IxveVexParser

/**
 * tag 0 returns a log line for an Activity; any other tag builds or returns the shared
 * IxveVexParser from an AllInOneFetcher payload.
 */
class ParserSettingsInit(val payload: Any, val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> "onActivityCreated: activity: ${payload as Activity}"
            else -> {
                val fetcher = payload as AllInOneFetcher
                val companion = IxveVexParser.Companion
                val context = AppContextHolder.appContext
                // These casts run on every call, even when the instance already exists, and throw
                // ClassCastException if the fetcher's values are not Strings.
                val parserSettings = fetcher.parserSettings.value as String
                val remoteModules = fetcher.remoteModules.value as String
                var result = IxveVexParser.instance
                if (result == null) {
                    result = synchronized(companion) {
                        // Second check under the lock: another thread may have built the instance
                        // between the first read and taking the monitor.
                        var innerResult = IxveVexParser.instance
                        if (innerResult == null) {
                            // Gson returns null for an empty input string, so an empty remote
                            // value reaches the default chain asset just as a parse error does,
                            // except that the error is also printed.
                            val parsedSettings = try {
                                Gson().fromJson(parserSettings, ParserSettings::class.java)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                null
                            } ?: Gson().fromJson(
                                LinkAdUtils.readAssetText(context, "js_parser/cfg/default_parser_chain.json"),
                                ParserSettings::class.java
                            )

                            // The asset fallback also covers a remote list that parses but is
                            // empty, for example "[]".
                            val parsedModules = try {
                                Gson().fromJson<List<JsParserModule>>(remoteModules, JsModuleListType().type)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                null
                            }?.takeIf { it.isNotEmpty() } ?: Gson().fromJson<List<JsParserModule>>(
                                LinkAdUtils.readAssetText(context, "js_parser/cfg/base_js_parse_modules.json"),
                                JsModuleListTypeAlt().type
                            )

                            innerResult = IxveVexParser(context, parsedSettings, parsedModules)
                            // Stored before the lock is released, so the next caller's unlocked
                            // read finds it and skips building.
                            IxveVexParser.instance = innerResult
                        }
                        innerResult
                    }
                }
                result
            }
        }
    }
}
