/*
 * Runs a backend call synchronously on the calling thread, retries only on IOException, and wraps
 * every outcome in a ParseResult carrying the request URL.
 */
package requests

import backend.BackendApi
import http.ParseResult
import org.json.JSONObject

/**
 * Sends the call (tried again on a network error, up to its number of tries) and reads the answer:
 * the code and message are the backend's ("code", "msg" of the JSON body) when it gives them, the
 * data is what parse makes of the body. A failed HTTP status gives that status; a network error
 * on the last try gives 9901.
 */
fun <T> BackendApi.Call.execute(parse: (String) -> T?): ParseResult<T> {
    val url = request.url.toString()
    var failure: Exception? = null
    // Any HTTP answer returns from the whole function, so the loop continues only after an
    // IOException. With tries at 0 the loop is skipped and the result is 9901 with "request
    // failed".
    repeat(tries) {
        try {
            BackendApi.client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // A non-success status returns at once without a retry; for example, 404 gives
                // code 404 and a message that starts with "[404]".
                if (!response.isSuccessful) {
                    return ParseResult(url, response.code, "[${response.code}]${response.message}", null)
                }
                val json = runCatching { JSONObject(body) }.getOrNull()
                // A body that isn't JSON, or that has no "code", counts as 2000; a parse that
                // throws gives null data instead of an error.
                val code = json?.optInt("code", 2000) ?: 2000
                val msg = json?.optString("msg").orEmpty()
                return ParseResult(url, code, msg, runCatching { parse(body) }.getOrNull())
            }
        } catch (e: java.io.IOException) {
            failure = e
        }
    }
    return ParseResult(url, 9901, failure?.message ?: "request failed", null)
}
