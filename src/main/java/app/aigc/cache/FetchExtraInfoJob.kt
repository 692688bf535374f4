/*
 * Fetches extra info for the user's pending codes from the AI server and keeps it. run builds a
 * plain JSON payload, logs it, encrypts it with AesHelper into a "data" field and posts it. It
 * then decrypts the response's "data" field and parses it into AigcExtraInfo. The result is
 * published on extraInfoFlow and persisted. Any failure yields null.
 */
package app.aigc.cache

import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc2.AesHelper
import app.download.AppUtil
import app.unique.UniqueIdHelper
import selnevia.instagram.video.downloader.photo.aigc.core.AigcExtraInfo
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * 拉取与用户 ID 关联的额外信息并持久化。
 */
internal object FetchExtraInfoJob {

    suspend fun run(): AigcExtraInfo? {
        val api = "免费次数"
        return try {
            val allCodes = AigcUserAssetsSync.loadPendingCodes()

            val json = JSONObject().apply {
                // A default locale without a country falls back to "us", and the value is
                // lowercased, so "US" is sent as "us".
                put("country", Locale.getDefault().country.ifEmpty { "us" }.lowercase())
                put("at_uid", UniqueIdHelper.resolveUserId())
                // The pending codes go out as a JSON array; an empty set sends an empty array.
                put("user_ids", JSONArray(allCodes.toList()))
                put("app_name", AigcConfig.getAppName())
            }

            AigcApiLogger.logRequest(api, "/aiplatform/v1/ai/material/extra/info", json.toString(), false)

            val encryptedData = AesHelper.encrypt(json.toString())
            val requestBodyJson = JSONObject().apply { put("data", encryptedData) }
            val request = AigcRequestFactory.buildPostRequest(
                "/aiplatform/v1/ai/material/extra/info",
                requestBodyJson.toString(),
                emptyMap()
            )

            // execute() blocks whichever thread runs this coroutine until the response arrives.
            val response = AppUtil.getOkHttpClient().newCall(request).execute()
            if (!response.isSuccessful) {
                AigcApiLogger.logError(api, "HTTP ${response.code}")
                return null
            }

            // A missing body becomes an empty string, which JSONObject rejects with an exception;
            // the catch below then returns null.
            val encryptedResponse = response.body?.string().orEmpty()
            val dataField = JSONObject(encryptedResponse).optString("data", "")
            // An absent or empty data field returns null without touching the flow or storage.
            if (dataField.isEmpty()) return null

            val decryptedString = AesHelper.decrypt(dataField)
            AigcApiLogger.logResponse(api, decryptedString, false)

            val extraInfo = AigcUserAssetsSync.getGson().fromJson(decryptedString, AigcExtraInfo::class.java)

            // The flow is set before persisting, so if persistExtraInfo throws, observers already
            // hold the new value even though run returns null.
            AigcUserAssetsSync.extraInfoFlow.value = extraInfo
            AigcUserAssetsSync.persistExtraInfo(extraInfo)
            extraInfo
        } catch (e: Throwable) {
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { AigcApiLogger.eventMsg(api, e.message.orEmpty()) }
            null
        }
    }
}
