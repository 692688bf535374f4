/*
 * Turns raw result text for one link into a ParseResult, unless the link is marked cancelled in
 * the owner's shared map. The link's app type picks a parser from the registry. Empty text, a
 * missing parser or a parser exception each yield an error result, and the outcome is logged.
 */
package app.parse2

import app.social.links.SocialAppRegistry
import com.synerix.android.ump.ins.data.InsPostData
import logging.AppLogger
import parse.ParserRegistry
import parse.SocialParser
import http.ParseResult

class ParseLinkFunction(
    private val owner: AllInOneFetcher,
    private val linkUrl: String,
) : (String, String) -> Any? {
    override fun invoke(unused: String, result: String): Any? {
        val cancelSet = owner.ttdParser.value
        // A cancel mark is consumed: the entry is removed, so a later call for the same link is
        // parsed normally unless it is marked again.
        if (cancelSet[linkUrl] == true) {
            cancelSet.remove(linkUrl)
            AppLogger.tag("AllInOneParser")
            AppLogger.log(CancelLogSupplier(linkUrl, 0))
            return ParseResult<InsPostData>(linkUrl, 3001, "canceled", null)
        }

        AppLogger.tag("AllInOneParser")
        AppLogger.log(ParseCompleteLogSupplier(linkUrl, result))

        val parseResult: ParseResult<InsPostData> = run {
            if (result.isEmpty()) {
                ParseResult<InsPostData>(linkUrl, 4441, "json content is empty", null)
            } else {
                val appType = SocialAppRegistry.findAppByUrl(linkUrl)?.appType
                val parser: SocialParser? = ParserRegistry.parsers[appType]
                if (parser != null) {
                    try {
                        val parsed = parser.parse(linkUrl, result)
                        parsed
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Cancellation, parser exceptions and a missing parser all share code 3001
                        // and differ only in their message.
                        ParseResult<InsPostData>(linkUrl, 3001, "parse exception: ${e.message}", null)
                    }
                } else {
                    ParseResult<InsPostData>(linkUrl, 3001, "no available converter found", null)
                }
            }
        }
        AppLogger.tag("AllInOneParser")
        AppLogger.log { "AllInOneParser:: parseByJsEngine result: linkUrl=$linkUrl, result=$parseResult" }
        return parseResult
    }
}
