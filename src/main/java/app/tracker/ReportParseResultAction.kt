/*
 * Sends one parse-result report: report() nests the parse name, error code, app version and
 * country under a data key, posts that JSON to the given url with the shared client, and only logs
 * the outcome.
 */
package app.tracker

import android.util.Log
import app.social2.SourceType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private const val TAG = "ParseRealtimeReport"

class ReportParseResultAction(
    private val parseName: String,
    private val errCode: Int,
    private val appVersion: String,
    private val country: String,
    private val url: String,
    private val appInfo: SourceType
) {
    /**
     * execute() blocks the current thread until the server answers, because this function makes no
     * switch to another dispatcher.
     */
    suspend fun report() {
        val json = JSONObject().apply {
            put("data", JSONObject().apply {
                put("parseName", parseName)
                put("errCode", errCode)
                put("appVersion", appVersion)
                put("country", country)
            })
        }

        val requestBody = json.toString().toRequestBody(HttpResources.jsonMediaType)
        val request = Request.Builder().url(url).post(requestBody).build()

        // Errors from the call are caught and logged here, so a failed request never reaches the
        // caller.
        try {
            // use closes the response once its status has been logged.
            HttpResources.httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Log.d(TAG, "reportParseResult:: success - parseName=$parseName, resultCode=${errCode} (appInfo=${appInfo}|${appVersion}|${country})")
                } else {
                    Log.d(TAG, "reportParseResult:: failed - parseName=$parseName, resultCode=${errCode}, response_cause=${response.message}")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d(TAG, "reportParseResult:: failed - parseName=$parseName, resultCode=${errCode}, response_cause=${e.message}")
        }
    }
}
