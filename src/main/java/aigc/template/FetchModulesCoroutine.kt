/*
 * Loads one page of home modules as a suspend call. run builds query parameters from the device
 * country and the paging values, logs them, and builds a GET request through AigcRequestFactory.
 * The body from AigcTemplateRemoteApi.fetchBody goes through decryptPayload and is then parsed
 * with the shared Gson. Any throwable on that path becomes a failed Result, which is logged before
 * it is returned.
 */
package aigc.template

import selnevia.instagram.video.downloader.photo.aigc.data.remote.AigcTemplateRemoteApi
import logging.AppLogger

import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc.EventLogMessage
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import java.util.Locale

// Body of AigcTemplateRemoteApi.fetchModules: requests one page of modules for the device
// country, decrypts the response and parses it. Failures are logged and returned as a Result.
internal class FetchModulesCoroutine(private val pageIndex: Int, private val pageSize: Int) {

    suspend fun run(): Result<AigcModuleData> = try {
        // Uppercasing with Locale.ROOT keeps the code independent of locale casing rules. A locale
        // without a country, such as a language-only one, falls back to "US".
        val country = Locale.getDefault().country.uppercase(Locale.ROOT).ifEmpty { "US" }
        val params = mapOf(
            "countryCode" to country,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
            "templateVersion" to "2.0",
        )
        AigcApiLogger.logDetail("\u9996\u9875\u6a21\u5757", "/material/api/v2/app/module", params.toString())
        val request = AigcRequestFactory.buildGetRequest("/material/api/v2/app/module", params)
        // A null from decryptPayload is turned into an exception, so it takes the same failure
        // path as network and parse errors.
        val json = decryptPayload(AigcTemplateRemoteApi.fetchBody(request))
            ?: throw IllegalStateException("empty or undecryptable response")
        Result.success(AigcTemplateRemoteApi.gson.fromJson(json, AigcModuleData::class.java))
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { error ->
        val logger = AppLogger
        // The error entry carries the throwable and its message, or an empty string when the
        // message is null.
        logger.i("AigcAPI")
        logger.e(error, EventLogMessage("\u9996\u9875\u6a21\u5757", error.message.orEmpty(), 0))
    }
}
