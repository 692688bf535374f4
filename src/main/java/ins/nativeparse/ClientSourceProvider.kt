/*
 * Wraps a nested parse pipeline as one parser. Its init builds a name-to-parser map of the audio,
 * web-view and no-login parsers and hands it, with the given process list, to a
 * ParseProcessHelper. Each parse call runs that helper with a callback that puts this provider's
 * process item in front of the inner results. It claims support for every ParseInfo, so the choice
 * of parser happens inside the nested pipeline.
 */
package ins.nativeparse

import app.instagram.parse.NativeNoLoginDispatcher
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessHelper
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.Parser
import app.parse.pipeline.ResultHandler
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult

class ClientSourceProvider(
    processList: List<ParseProcessItem>,
    strategies: List<ParseProcessItem>
) : Parser<ParseResult<InsPostData>>() {

    /**
     * Built once in init and shared by every parse call on this instance.
     */
    val dispatcher: ParseProcessHelper<ParseResult<InsPostData>>

    init {
        val parsers: MutableMap<String, Parser<ParseResult<InsPostData>>> = mutableMapOf(
            "NativeAudio" to ParseAudioInterpolator(),
            "NativeWebView" to ParseWebViewInterpolator(),
        )
        // The no-login parser takes the strategies list, while processList drives the helper
        // itself.
        parsers["NativeNoLogin"] = NativeNoLoginDispatcher(
            strategies
        )
        dispatcher = ParseProcessHelper(processList, parsers)
    }

    override fun supports(info: ParseInfo): Boolean {
        return true
    }

    override fun parse(
        info: ParseInfo,
        processItem: ParseProcessItem,
        timeoutSeconds: Long,
        handler: ResultHandler
    ) {
        val callback = ParseResultCallback(handler, processItem)
        dispatcher.runParse(info, callback)
    }
}
