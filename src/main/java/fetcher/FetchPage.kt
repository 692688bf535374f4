package fetcher

import com.synerix.android.ump.base_js.exception.BaseParseException
import http.ParseResult
import net.lorralin.HttpClientProvider
import okhttp3.Request

/**
 * Loads the page and hands its text and final URL (after redirects) to parse. The result is 2000
 * with parse's value; the HTTP status when the page did not load; 4441 for an empty page; the
 * exception's code when parse throws a BaseParseException, else 5552.
 */
fun <T> Request.fetchPage(parse: (String, String) -> T): ParseResult<T> {
    val requestUrl = url.toString()
    return try {
        HttpClientProvider.client.newCall(this).execute().use { response ->
            val finalUrl = response.request.url.toString()
            val headers = response.headers.toMultimap().mapValues { it.value.joinToString(",") }
            if (!response.isSuccessful) {
                return ParseResult(requestUrl, response.code, "[${response.code}]${response.message}", null, headers, finalUrl)
            }
            val body = response.body?.string().orEmpty()
            if (body.isEmpty()) {
                return ParseResult(requestUrl, 4441, "response body is empty", null, headers, finalUrl)
            }
            try {
                ParseResult(requestUrl, 2000, "success", parse(body, finalUrl), headers, finalUrl)
            } catch (e: BaseParseException) {
                ParseResult(requestUrl, e.code, e.message ?: "", null, headers, finalUrl)
            }
        }
    } catch (e: Exception) {
        ParseResult(requestUrl, 5552, e.message ?: e.javaClass.simpleName, null)
    }
}
