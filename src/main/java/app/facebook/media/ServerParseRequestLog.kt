/*
 * Lazily formats a debug line showing the request parameters sent to the server parser.
 */
package app.facebook.media

import kotlin.jvm.functions.Function0

private class ServerParseRequestLog(
    private val requestParams: HashMap<String, Any?>,
) : Function0<String> {
    override fun invoke(): String =
        "GalveBex:: ServerParser parse: requestUrl=https://functions.example/parserFBD, requestParams=$requestParams"
}
