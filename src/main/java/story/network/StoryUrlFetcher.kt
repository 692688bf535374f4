/*
 * Asks the getStoryUrl endpoint for a story link and hands it to the callback. The request carries
 * only device details and a time-based token. StoryUrlParser pulls the link out of the reply, and
 * run waits for the answer on the calling thread before logging success or failure timing.
 */
package story.network

import android.os.SystemClock
import app.config3.AppConfig
import app.device3.DeviceInfo
import selnevia.instagram.video.downloader.photo.app.App
import app.instagram.pattern.AppUtils
import app.tracker.HttpResources
import app.state4.UrlSubmitCallback
import backend.BackendApi
import logging.AppLogger
import okhttp3.RequestBody
import org.json.JSONObject
import requests.execute

internal class StoryUrlFetcher(private val callback: UrlSubmitCallback) {

    fun run() {
        AppConfig.reporter?.invoke(null, "story_helper_get_start", null)
        val t0 = SystemClock.elapsedRealtime()
        val executor = StoryExecutor.executor
        AppLogger.log { "StoryUrlFetcher Thread name ${Thread.currentThread().name}" }
        val timeStamp = System.currentTimeMillis()
        val tokenStr = "$timeStamp"
        // Same token scheme as StoryReportTask: the MD5 of the millisecond time as decimal text.
        val token = AppUtils.md5(tokenStr)
        val service = AppConfig.app
        val postText = JSONObject().apply {
            put("data", JSONObject().apply {
                put("user_device", AppUtils.getAndroidId())
                put("country", DeviceInfo.getCountryCode(service as? App))
                put("versionCode", DeviceInfo.getVersionCode(service as? App))
                put("token", token)
            })
        }.toString()
        val requestBody = RequestBody.create(HttpResources.jsonMediaType, postText)
        val response = BackendApi.request(
            "ins_backend/vip_story/getStoryUrl",
            null,
            mapOf("Content-Type" to "application/json"),
            requestBody,
            6
        )
        // data holds whatever StoryUrlParser returned: null when the reply has no data object, and
        // an empty string when data has no url.
        val url = response.execute(StoryUrlParser()).data
        // Null and empty both count as failure, yet the callback still receives the value
        // unchanged, so callers must check it themselves.
        if (url.isNullOrEmpty()) {
            AppConfig.Stats.logDuration(t0, null, "story_helper_get_fail", null)
        } else {
            AppConfig.Stats.logDuration(t0, null, "story_helper_get_success", null)
        }
        callback.invoke(url)
    }
}
