/*
 * Runs one link through the JS parser chain and returns a typed result. fetch logs the start and
 * lets the parser apply ParseLinkFunction to the chain's output. When no post comes out, it falls
 * back to the chain's own code and message, then logs the outcome. cancel only records the link in
 * ttdParser.
 */
package app.parse2

import app.core.ParserSettingsInit
import app.ixvevex.parser.IxveVexParser
import app.ixvevex.parser.ParseInfo
import com.synerix.android.ump.ins.data.InsPostData
import config.AppConfigHolder
import http.ParseResult
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Parses links of the other platforms (Facebook, TikTok, Pinterest, X, Threads) with the JS parser
 * chain of remote config, and turns the chain's output into a post with the converter of the
 * link's platform (ParseLinkFunction).
 */
class AllInOneFetcher {
    /** The parser chain and the JS modules of remote config, read on first use. */
    val parserSettings: Lazy<Any?> = lazy { AppConfigHolder.getConfig().ixveVexJsParseChain() }
    val remoteModules: Lazy<Any?> = lazy { AppConfigHolder.getConfig().ixveVexJsParseModules() }

    /** Links whose parse the user cancelled; the next completion for such a link answers 3001. */
    val ttdParser: Lazy<ConcurrentHashMap<String, Boolean>> = lazy { ConcurrentHashMap<String, Boolean>() }

    /**
     * Because this is a getter, each read runs ParserSettingsInit afresh. The cast throws
     * ClassCastException if the call yields anything but an IxveVexParser.
     */
    private val jsParser: IxveVexParser
        get() = ParserSettingsInit(this, 1).invoke() as IxveVexParser

    /** The post of a link, or the code and message of the failure. */
    suspend fun fetch(linkUrl: String, info: ParseInfo? = null): ParseResult<InsPostData> {
        AppLogger.tag("AllInOneParser")
        AppLogger.log(ParseLogSupplier(linkUrl, 0))
        val chainResult = jsParser.parseUrl(linkUrl, info, ParseLinkFunction(this, linkUrl))
        // When the chain's result is null or not a ParseResult, a result is built from resultCode
        // and resultMsg with null data, so callers get a ParseResult either way.
        @Suppress("UNCHECKED_CAST")
        val result = chainResult.result as? ParseResult<InsPostData>
            ?: ParseResult(linkUrl, chainResult.resultCode, chainResult.resultMsg, null)
        AppLogger.tag("AllInOneParser")
        AppLogger.log(ParseTransformLogSupplier(linkUrl, result, 0))
        return result
    }

    /** Marks the link's running parse as cancelled. */
    fun cancel(linkUrl: String) {
        // The map is created on the first cancel; repeated cancels of one link just set the same
        // entry again.
        ttdParser.value[linkUrl] = true
    }
}
