/*
 * Fetches AIGC template data from a remote material service. Each suspend call moves to
 * Dispatchers.IO, builds a GET request from a path and query map through AigcRequestFactory, runs
 * it blocking via AigcRepository.fetchBody, decrypts the body and parses it with the shared Gson.
 * Errors inside each call are caught by runCatching, logged under the "AigcAPI" tag and returned
 * as a failed Result. The model config call decrypts the "data" field of a JSON object with
 * AesHelper, while the other calls pass the whole body to decryptPayload. The only shared state is
 * the Gson taken from AigcRepository, and no call needs another to run first.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.remote

import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc2.AesHelper
import logging.AppLogger
import app.unique.UniqueIdHelper
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcMivoViaModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryRecordData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import aigc.template.AigcRepository
import aigc.template.decryptPayload
import com.google.gson.Gson
import okhttp3.Request
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import java.util.Locale

/**
 * aigc 模板 API
 * 
 * 所有 aigc 模板 API 调用通过此类统一发起。
 */
object AigcTemplateRemoteApi {

    // ==================== 请求与解析 ====================

    /** The Gson of the template calls (lenient, as the server's payloads need). */
    val gson: Gson
        /**
         * JvmName renames the property getter so it does not clash on the JVM with the getGson()
         * function below, which would otherwise have the same signature.
         */
        @JvmName("gsonInstance") get() = AigcRepository.gson

    /**
     * Returns the same AigcRepository Gson as the property, and every parse in this object goes
     * through it.
     */
    fun getGson(): Gson = gson

    /** Runs [request] (blocking) and returns the body; a non-2xx status throws. */
    fun fetchBody(request: Request): String = AigcRepository.fetchBody(request)

    /** The category call may answer with an object instead of the list; its categories are then in records. */
    class CategoryListResponse(val records: List<AigcCategoryData>? = null)

    /**
     * Only forwards to AigcRepository, passing limit through unchanged; the hot templates call
     * applies its limit here, after parsing.
     */
    private fun getDisplayTemplates(data: AigcModuleData, limit: Int): List<AigcDisplayTemplate> =
        AigcRepository.getDisplayTemplates(data, limit)

    // ==================== 公开 API ====================

    /** 获取分类列表 */
    suspend fun fetchCategoryList(
        templateType: String,
    ): Result<List<AigcCategoryData>> = withContext(Dispatchers.IO) {
        runCatching {
            // The default locale's region is upper-cased, so "de" becomes "DE". A locale with no
            // region, such as a language-only one, gives an empty string and falls back to "US".
            val countryCode = Locale.getDefault().country.uppercase().ifEmpty { "US" }
            val params = mapOf(
                "countryCode" to countryCode,
                "templateType" to templateType,
                "templateVersion" to "2.0",
            )
            // Logs the path and the params map before the request is built, so the log shows what
            // was sent even if the call then fails.
            AigcApiLogger.logDetail("分类列表", "/material/api/v2/app/category", params.toString())
            val response = AigcRequestFactory.buildGetRequest("/material/api/v2/app/category", params)
            val body = fetchBody(response)
            // A null from decryptPayload is turned into an exception so the outer runCatching
            // reports it as a failed Result, not a null list.
            val json = decryptPayload(body) ?: throw IllegalStateException("empty or undecryptable response")
            // A plain list is tried first. A JSON object that fits CategoryListResponse gives its
            // records, and JSON that fits neither gives an empty list, so only an empty or
            // undecryptable body fails this call.
            val list = runCatching {
                // The inner runCatching keeps a parse mismatch from failing the whole call. The
                // anonymous TypeToken subclass keeps the List element type, which Gson needs to
                // build AigcCategoryData items.
                getGson().fromJson<List<AigcCategoryData>>(json, object : TypeToken<List<AigcCategoryData>>() {}.type)
            }.getOrNull()
            // 非列表格式的响应从 records 字段取分类，否则返回空列表
            list ?: runCatching {
                // checkNotNull makes a null from Gson throw inside this runCatching. That null
                // result, and a null records field, both end in emptyList.
                checkNotNull(getGson().fromJson(json, CategoryListResponse::class.java)).records
            }.getOrNull() ?: emptyList()
        }.onFailure { e ->
            val message = e.message ?: ""
            // The tag is set immediately before each error log, as in every other call here.
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { "分类列表: $message" }
        }
    }

    /** 分页获取分类模板列表（按分类 ID 过滤） */
    suspend fun fetchCategoryTemplates(
        templateType: String,
        categoryUniqueIds: List<String>,
        pageIndex: Int,
        pageSize: Int,
    ): Result<AigcCategoryRecordData> = withContext(Dispatchers.IO) {
        runCatching {
            val countryCode = Locale.getDefault().country.uppercase().ifEmpty { "US" }
            // categoryUniqueIds are joined with commas, so ["a","b"] is sent as "a,b", and an
            // empty list sends an empty string.
            val params = mapOf(
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString(),
                "countryCode" to countryCode,
                "templateType" to templateType,
                "templateVersion" to "2.0",
                "categoryUniqueIds" to categoryUniqueIds.joinToString(","),
            )
            AigcApiLogger.logDetail("分类模板分页", "/material/api/v2/app/template", params.toString())
            val response =
                AigcRequestFactory.buildGetRequest("/material/api/v2/app/template", params)
            val body = fetchBody(response)
            val json = decryptPayload(body) ?: throw IllegalStateException("empty or undecryptable response")
            getGson().fromJson(json, AigcCategoryRecordData::class.java)
        }.onFailure { e ->
            val message = e.message ?: ""
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { "分类模板分页: $message" }
        }
    }

    /** 获取热门模板 */
    suspend fun fetchHotTemplates(limit: Int): Result<
        List<AigcDisplayTemplate>
    > = withContext(Dispatchers.IO) {
        runCatching {
            val countryCode = Locale.getDefault().country.uppercase().ifEmpty { "US" }
            // Page 1 with size 5 is always requested. limit is not sent to the server and is only
            // used afterwards by getDisplayTemplates.
            val params = mapOf(
                "countryCode" to countryCode,
                "pageIndex" to "1",
                "pageSize" to "5",
                "templateVersion" to "2.0",
            )
            AigcApiLogger.logDetail("热门模版", "/material/api/v2/app/module", params.toString())
            val response = AigcRequestFactory.buildGetRequest(
                "/material/api/v2/app/module",
                params,
            )
            val body = fetchBody(response)
            val json = decryptPayload(body) ?: throw IllegalStateException("empty or undecryptable response")

            // The module response is parsed whole, and display templates are then drawn from it.
            val data = getGson().fromJson(json, AigcModuleData::class.java)
            getDisplayTemplates(data, limit)
        }.onFailure { e ->
            val message = e.message ?: ""
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { "热门模版: $message" }
        }
    }

    // ==================== 模型配置 API ====================

    /** 获取模型配置 */
    suspend fun fetchMaterialModelConfig(
        userIds: String,
    ): Result<AigcServiceModelInfoData> = withContext(Dispatchers.IO) {
        runCatching {
            // The user id resolved on the device is sent as at_uid, and userIds is passed on
            // exactly as the caller gave it.
            val uid = UniqueIdHelper.resolveUserId()
            val params = mapOf(
                "at_uid" to uid,
                "user_ids" to userIds,
            )
            AigcApiLogger.logDetail("模型配置", "/aiplatform/v1/ai/material/model/config", params.toString())
            val response = AigcRequestFactory.buildGetRequest(
                "/aiplatform/v1/ai/material/model/config",
                params,
            )
            val body = fetchBody(response)
            // An empty body gives null here. A non-JSON body makes JSONObject throw, which
            // runCatching catches. A missing "data" field gives "" from optString, which also ends
            // in null.
            val json = if (body.isNotEmpty()) {
                val jsonObj = JSONObject(body)
                val encryptedData = jsonObj.optString("data")
                if (encryptedData.isNotEmpty()) AesHelper.decrypt(encryptedData) else null
            } else null
            // Every null path above ends here, so the Result fails with the same message that
            // decryptPayload failures use.
            val data = json ?: throw IllegalStateException("empty or undecryptable response")
            // Only this call logs the decrypted response body.
            AigcApiLogger.logResponse("模型配置", data, false)
            getGson().fromJson(data, AigcServiceModelInfoData::class.java)
        }.onFailure { e ->
            val message = e.message ?: ""
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { "模型配置: $message" }
        }
    }

    // ==================== Module 模板分页 API ====================

    /** Module 模板分页 */
    suspend fun fetchModuleTemplates(
        moduleUniqueId: String,
        pageIndex: Int,
        pageSize: Int,
    ): Result<AigcMivoViaModuleData> = withContext(Dispatchers.IO) {
        runCatching {
            // Unlike the category calls, no countryCode or templateType is sent. The module is
            // picked by its unique id, and paging is set by the caller.
            val params = mapOf(
                "moduleUniqueId" to moduleUniqueId,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString(),
                "templateVersion" to "2.0",
            )
            AigcApiLogger.logDetail("Module模板分页", "/material/api/v2/app/module/template", params.toString())
            val response = AigcRequestFactory.buildGetRequest(
                "/material/api/v2/app/module/template",
                params,
            )
            val body = fetchBody(response)
            val json = decryptPayload(body) ?: throw IllegalStateException("empty or undecryptable response")
            // The decrypted JSON is parsed directly into AigcMivoViaModuleData, with no fallback
            // shape as in the category list call.
            getGson().fromJson(json, AigcMivoViaModuleData::class.java)
        }.onFailure { e ->
            val message = e.message ?: ""
            AppLogger.tag("AigcAPI")
            AppLogger.e(e) { "Module模板分页: $message" }
        }
    }

}
