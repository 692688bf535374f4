/*
 * Reports one story parse outcome to the postResult endpoint and tells the caller whether the
 * server accepted it. run performs the request on the calling thread and waits for its result. It
 * sends the link, the content, device details and a token derived from the current time. It then
 * passes acceptance to the callback before logging timing stats.
 */
package story.network

import android.os.SystemClock
import app.config3.AppConfig
import app.device3.DeviceInfo
import selnevia.instagram.video.downloader.photo.app.App
import app.instagram.pattern.AppUtils
import app.tracker.HttpResources
import app.state4.SuccessResultCallback
import backend.BackendApi
import logging.AppLogger
import okhttp3.RequestBody
import org.json.JSONObject
import requests.execute

class StoryReportTask(
    private val parseLink: String,
    private val success: Boolean,
    private val content: String,
    private val callback: SuccessResultCallback,
) {

    fun run() {
        AppConfig.reporter?.invoke(null, "story_helper_report_start", null)
        val t0 = SystemClock.elapsedRealtime()
        val executor = ReportExecutor.executor
        AppLogger.log { "StoryReportTask Thread name ${Thread.currentThread().name}" }
        val timeStamp = System.currentTimeMillis()
        val tokenStr = "$timeStamp"
        // The token is the MD5 of the current millisecond time written as decimal digits.
        val token = AppUtils.md5(tokenStr)
        val service = AppConfig.app
        val requestBody = parseLink
        val postText = JSONObject().apply {
            put("data", JSONObject().apply {
                put("url", requestBody)
                put("content", content)
                put("user_device", AppUtils.getAndroidId())
                // An application that is not an App passes null to both device lookups.
                put("country", DeviceInfo.getCountryCode(service as? App))
                put("versionCode", DeviceInfo.getVersionCode(service as? App))
                put("token", token)
                // The outcome is encoded as 1 for success and 2 for failure.
                put("result", if (success) 1 else 2)
            })
        }.toString()
        val response = BackendApi.request(
            "ins_backend/vip_story/postResult",
            null,
            mapOf("Content-Type" to "application/json"),
            RequestBody.create(HttpResources.jsonMediaType, postText),
            6
        )
        // Only a body code of 2000 counts as accepted; any other code is reported as a failure.
        val isSuccess = response.execute { it }.code == 2000
        // The callback runs on this same thread, before the stats are logged.
        callback.invoke(isSuccess)
        if (isSuccess) {
            AppConfig.Stats.logDuration(t0, null, "story_helper_report_success", null)
        } else {
            AppConfig.Stats.logDuration(t0, null, "story_helper_report_fail", null)
        }
    }
}
