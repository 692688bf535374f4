/*
 * Wraps the no-login parse as a two-argument function. p1 is the response body and p2 is ignored.
 * A null result logs the body and throws with the diagnosis from InsNoLoginParser.parseResponse.
 */
package app.ins.parse

import app.config3.AppConfig
import app.instagram.pattern.InstagramLinkParser
import com.synerix.android.ump.ins.data.InsPostData

class NoLoginParse3Function(val endpoint: String, val logTag: String) : Function2<String, String, InsPostData> {
    override fun invoke(p1: String, p2: String): InsPostData = InsPostParser.parsePostData(
        "InsNoLoginParser3",
        p1 as String,
        InstagramLinkParser.isReelUrl(endpoint)
    ) ?: run {
        AppConfig.logResponse(logTag, "NativeNoLogin3", p1)
        error(InsNoLoginParser.parseResponse(p1, endpoint))
    }
}
