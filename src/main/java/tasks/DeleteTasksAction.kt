/*
 * Sends the request through fetchPage, then copies the result's fields into a new ParseResponse
 * unchanged.
 */
package tasks

import fbresponse.ParseResponse
import fetcher.fetchPage
import okhttp3.Request

/** Runs the page request of a Facebook client parse and reads the page into the response. */
object DeleteTasksAction {
    /** The page read by parse (code 2000), or the code and message of the failure; see fetchPage. */
    fun <T> execute(request: Request, parse: (String, String) -> T): ParseResponse<T> {
        val result = request.fetchPage(parse)
        // The fields are copied in this order: source, code, message, data and target URL.
        return ParseResponse(result.source, result.code, result.msg, result.data, result.targetUrl)
    }
}
