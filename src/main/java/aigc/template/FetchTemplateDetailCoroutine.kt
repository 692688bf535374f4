/*
 * Loads the detail of a single template as a suspend call. The numeric template id and the
 * caller's uniqueId are sent as query parameters. The request is built, fetched and decrypted in
 * the same order as the other template calls. The decrypted JSON is logged before it is parsed
 * into TemplateDetailData, and any throwable becomes a logged, failed Result.
 */
package aigc.template

import selnevia.instagram.video.downloader.photo.aigc.data.remote.AigcTemplateRemoteApi
import logging.AppLogger

import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc.EventLogMessage
import com.android.now.aiservice.model.TemplateDetailData

// Body of AigcTemplateRemoteApi.fetchTemplateDetail: requests the detail of one template,
// logs the decrypted response and parses it. Failures are logged and returned as a Result.
internal class FetchTemplateDetailCoroutine(private val uniqueId: String, private val templateId: Int) {

    suspend fun run(): Result<TemplateDetailData> = try {
        // The Int template id is sent under the key "id" as its decimal string, so 42 becomes
        // "42".
        val params = mapOf(
            "id" to templateId.toString(),
            "uniqueId" to uniqueId,
            "templateVersion" to "2.0",
        )
        AigcApiLogger.logDetail("\u6a21\u7248\u8be6\u60c5", "/material/api/v2/app/template/detail", params.toString())
        val request = AigcRequestFactory.buildGetRequest("/material/api/v2/app/template/detail", params)
        val json = decryptPayload(AigcTemplateRemoteApi.fetchBody(request))
            ?: throw IllegalStateException("empty or undecryptable response")
        // Logging happens before parsing, so the decrypted JSON is still recorded when Gson then
        // fails on it.
        AigcApiLogger.logResponse("\u6a21\u7248\u8be6\u60c5", json, false)
        Result.success(AigcTemplateRemoteApi.gson.fromJson(json, TemplateDetailData::class.java))
    } catch (e: Throwable) {
        Result.failure(e)
    }.onFailure { error ->
        val logger = AppLogger
        logger.i("AigcAPI")
        logger.e(error, EventLogMessage("\u6a21\u7248\u8be6\u60c5", error.message.orEmpty(), 0))
    }
}
