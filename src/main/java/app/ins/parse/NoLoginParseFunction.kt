/*
 * Single-argument no-login parse: returns post data parsed from body p1. Otherwise it logs the
 * body under NativeNoLogin2 and throws IllegalStateException with a fixed message.
 */
package app.ins.parse

import app.config3.AppConfig
import app.instagram.pattern.InstagramLinkParser
import com.synerix.android.ump.ins.data.InsPostData

class NoLoginParseFunction(val endpoint: String, val logTag: String) : Function1<String, InsPostData> {
    override fun invoke(p1: String): InsPostData = InsPostParser.parsePostData(
        "InsNoLoginParser2",
        p1 as String,
        InstagramLinkParser.isReelUrl(endpoint)
    ) ?: run {
        AppConfig.logResponse(logTag, "NativeNoLogin2", p1)
        error("data is null")
    }
}
