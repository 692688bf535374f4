/*
 * The two shorter overloads adapt a body-only parse to the full one; the first also uses the
 * shared HttpClientProvider client. The full overload runs the call synchronously and blocks the
 * calling thread until the response is read. It then reads the body and parses it. Every outcome,
 * failures included, comes back as a ParseResult rather than a thrown exception.
 */
package font

import com.synerix.android.ump.base_js.exception.BaseParseException
import http.ParseResult
import net.lorralin.HttpClientProvider
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runs a page request and hands the page text (and the URL it ended at, after redirects) to parse.
 * The result is 2000 with parse's value; the HTTP status when the page did not load; 4441 for an
 * empty page; the exception's code when parse throws a BaseParseException; else 5552 with the
 * exception (its class and message, which the callers search for host and connection failures).
 */
object RequestExecutor {

    fun <T> execute(request: Request, parse: (String) -> T): ParseResult<T> =
        execute(request, HttpClientProvider.client) { body, _ -> parse(body) }

    fun <T> execute(request: Request, client: OkHttpClient, parse: (String) -> T): ParseResult<T> =
        execute(request, client) { body, _ -> parse(body) }

    fun <T> execute(request: Request, client: OkHttpClient, parse: (String, String) -> T): ParseResult<T> {
        val requestUrl = request.url.toString()
        return try {
            // use closes the response on every path, including the early returns made from inside
            // this lambda.
            client.newCall(request).execute().use { response ->
                val finalUrl = response.request.url.toString()
                // Repeated header names are joined with commas, so two values a and b become one
                // entry "a,b".
                val headers = response.headers.toMultimap().mapValues { it.value.joinToString(",") }
                if (!response.isSuccessful) {
                    // A non-2xx status is itself the result code, with a message such as "[404]Not
                    // Found".
                    return ParseResult(requestUrl, response.code, "[${response.code}]${response.message}", null, headers, finalUrl)
                }
                // A missing body is read as an empty string, so it also ends as 4441.
                val body = response.body?.string().orEmpty()
                if (body.isEmpty()) {
                    return ParseResult(requestUrl, 4441, "response body is empty", null, headers, finalUrl)
                }
                try {
                    ParseResult(requestUrl, 2000, "success", parse(body, finalUrl), headers, finalUrl)
                } catch (e: BaseParseException) {
                    // A BaseParseException carries its own result code, which takes the place of
                    // 2000.
                    ParseResult(requestUrl, e.code, e.message ?: "", null, headers, finalUrl)
                } catch (e: Exception) {
                    ParseResult(requestUrl, 5552, e.message ?: e.javaClass.simpleName, null, headers, finalUrl)
                }
            }
        } catch (e: Exception) {
            // Failures outside parse land here: connection, timeout or body-read errors. No
            // headers or final URL are known, and toString gives the class name with the message.
            ParseResult(requestUrl, 5552, e.toString(), null)
        }
    }
}
