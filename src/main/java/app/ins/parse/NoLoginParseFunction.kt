package app.ins.parse

import app.config3.AppConfig
import app.instagram.pattern.InstagramLinkParser

class NoLoginParseFunction(val endpoint: String, val logTag: String) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = InsPostParser.parsePostData(
        "InsNoLoginParser2",
        p1 as String,
        InstagramLinkParser.isReelUrl(endpoint)
    ) ?: run {
        AppConfig.logResponse(logTag, "NativeNoLogin2", p1)
        error("data is null")
    }
}
