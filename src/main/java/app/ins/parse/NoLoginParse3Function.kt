package app.ins.parse

import app.config3.AppConfig
import app.instagram.pattern.InstagramLinkParser

class NoLoginParse3Function(val endpoint: String, val logTag: String) : Function2<Any?, Any?, Any?> {
    /**
     * p2 is ignored. When the result is null, the thrown message is the diagnostic from
     * InsNoLoginParser.parseResponse.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = InsPostParser.parsePostData(
        "InsNoLoginParser3",
        p1 as String,
        InstagramLinkParser.isReelUrl(endpoint)
    ) ?: run {
        AppConfig.logResponse(logTag, "NativeNoLogin3", p1)
        error(InsNoLoginParser.parseResponse(p1, endpoint))
    }
}
