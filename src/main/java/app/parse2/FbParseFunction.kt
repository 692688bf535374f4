/*
 * Parses a link with a first request, and also with a fallback parse when the first returns code
 * 8815; whichever response came last is kept. Data that is a valid FBParseResult is returned as
 * JSON. Invalid or missing data, or an error thrown by the first request, gives an empty string.
 */
package app.parse2

import app.facebook.media.FbAttempt
import app.facebook.media.FbRequestFactory
import com.synerix.android.ump.fb.data.FBParseResult
import com.synerix.android.ump.fb.exception.ClientParseFailException
import com.blankj.utilcode.util.GsonUtils
import fbresponse.ParseResponse
import tasks.DeleteTasksAction

class FbParseFunction : (String) -> Any? {
    override fun invoke(text: String): Any? {
        var parseResult: ParseResponse<*>? = null
        var data: Any? = null
        var extra: String? = ""

        try {
            val tookTimeMs = System.currentTimeMillis()
            val firstResult = DeleteTasksAction.execute(FbRequestFactory.buildRequest(text), FbAttempt(text, tookTimeMs))
            parseResult = firstResult
            data = firstResult.data
            extra = firstResult.extra

            // Only this code triggers the fallback, and if the fallback throws, the first
            // response's data and extra stay in place.
            if (firstResult.code == 8815) {
                try {
                    val retryResult = FbRequestFactory.fallbackParse(text)
                    parseResult = retryResult
                    data = retryResult.data
                    extra = retryResult.extra
                } catch (ignore: Throwable) {
                    // Keep the first result when the retry fails.
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val fbData = data as FBParseResult?
        val result = if (fbData != null && fbData.isValid()) {
            ParseResponse(text, 2000, "success", data, extra = extra)
        } else {
            // With no response at all, for example when the first request threw, the code defaults
            // to 7700.
            val code = parseResult?.code ?: 7700
            // The exception is only constructed, it is neither thrown nor reported.
            ClientParseFailException(code, "[$code][${parseResult?.message}] [$text] [$extra]")
            ParseResponse<FBParseResult?>(text, parseResult?.code ?: 7700, parseResult?.message.toString(), null, extra = extra)
        }
        // Only the data field leaves this method, so the code and message built above are not part
        // of the returned value.
        return (result.data as FBParseResult?)?.let { GsonUtils.toJson(it) } ?: ""
    }
}
