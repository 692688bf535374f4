/*
 * Loads the home recommendation data as a suspend call. Only the device country and the template
 * version are sent as parameters, with no paging. The flow is the same as the module page request:
 * log the parameters, build a GET request, fetch, decrypt, then parse with the shared Gson. The
 * only difference is that the parsed result is rebuilt before it is returned. Any throwable
 * becomes a logged, failed Result.
 */
package aigc.template

import selnevia.instagram.video.downloader.photo.aigc.data.remote.AigcTemplateRemoteApi
import logging.AppLogger

import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc.EventLogMessage
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData
import java.util.Locale

// Body of AigcTemplateRemoteApi.fetchRecommendModules: requests the recommended and trending
// modules for the device country and copies both into a new AigcRecommendTemplatesData.
// Failures are logged and returned as a Result.
internal class FetchRecommendModulesCoroutine {

    suspend fun run(): Result<AigcRecommendTemplatesData> = try {
        // For example, a locale with country "de" gives "DE", and an empty country gives "US".
        val country = Locale.getDefault().country.uppercase(Locale.ROOT).ifEmpty { "US" }
        val params = mapOf(
            "countryCode" to country,
            "templateVersion" to "2.0",
        )
        AigcApiLogger.logDetail("\u9996\u9875\u63a8\u8350", "/material/api/v2/app/recommend", params.toString())
        val request = AigcRequestFactory.buildGetRequest("/material/api/v2/app/recommend", params)
        val json = decryptPayload(AigcTemplateRemoteApi.fetchBody(request))
            ?: throw IllegalStateException("empty or undecryptable response")
        val data = AigcTemplateRemoteApi.gson.fromJson(json, AigcRecommendTemplatesData::class.java)
        // Only recommendModule and trendingModule are carried over from the parsed object into the
        // returned instance.
        Result.success(
            AigcRecommendTemplatesData(
                recommendModule = data.recommendModule,
                trendingModule = data.trendingModule,
            )
        )
    } catch (e: Throwable) {
        // This catch also covers the exception thrown for a null decrypt result and any Gson parse
        // error.
        Result.failure(e)
    }.onFailure { error ->
        val logger = AppLogger
        logger.i("AigcAPI")
        logger.e(error, EventLogMessage("\u9996\u9875\u63a8\u8350", error.message.orEmpty(), 0))
    }
}
