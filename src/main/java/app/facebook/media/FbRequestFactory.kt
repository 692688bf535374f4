/*
 * Delegates request building and the fallback parse to GalveBex. The fallback result's source,
 * code, message, data and target URL are copied field by field into a ParseResponse.
 */
package app.facebook.media

import com.synerix.android.ump.fb.data.FBParseResult
import fbresponse.ParseResponse
import okhttp3.Request

/** The page requests of the Facebook client parse. */
object FbRequestFactory {
    /** The page request of a link, with desktop browser headers. */
    fun buildRequest(url: String): Request = GalveBex.buildRequest(url)

    /** The second try: the page fetched with a newer browser's headers and parsed without reporting. */
    fun fallbackParse(url: String): ParseResponse<FBParseResult> {
        val result = GalveBex.parseWithUa(url)
        return ParseResponse(result.source, result.code, result.msg, result.data, result.targetUrl)
    }
}
