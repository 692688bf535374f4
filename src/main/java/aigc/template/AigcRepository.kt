/*
 * Gathers the data access for the template screens behind one singleton. Each suspend fetch moves
 * one call, either to the remote API or to a newly created fetch object, onto Dispatchers.IO and
 * returns its Result unchanged. fetchBody runs a blocking HTTP request on a shared OkHttp client
 * and returns the body text or throws. getDisplayTemplates works only in memory, turning a
 * module's raw records into an ordered list capped at maxCount. The Gson and client instances are
 * created on first use and then reused.
 */
package aigc.template

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import selnevia.instagram.video.downloader.photo.BuildConfig
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcTemplateDataV2
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryRecordData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcMivoViaModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import selnevia.instagram.video.downloader.photo.aigc.data.remote.AigcTemplateRemoteApi
import com.android.now.aiservice.model.TemplateDetailData
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

object AigcRepository {
    /**
     * Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names, instead of
     * failing.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * The 64-second call timeout caps the whole exchange, including retries after a connection
     * failure. Each connect, read and write phase may take up to 32 seconds.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(64, TimeUnit.SECONDS)
            .connectTimeout(32, TimeUnit.SECONDS)
            .readTimeout(32, TimeUnit.SECONDS)
            .writeTimeout(32, TimeUnit.SECONDS)
            .run {
                // Debug builds log full request and response bodies at the network level. Release
                // builds keep the builder as it is, so run yields a builder either way.
                if (BuildConfig.DEBUG) {
                    addNetworkInterceptor(
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                } else {
                    this
                }
            }
            .build()
    }

    /**
     * Blocks the calling thread, so call it off the main thread. use closes the response on every
     * path, including the throw below.
     */
    @Throws(IOException::class)
    fun fetchBody(request: Request): String = client.newCall(request)
        .execute()
        .use {
            // A non-2xx status raises IllegalStateException, not IOException, so callers that
            // catch only IOException will not stop it.
            if (!it.isSuccessful) {
                throw IllegalStateException("HTTP ${it.code} ${it.message}, request=${it.request}")
            }
            // A missing body yields an empty string rather than null.
            it.body?.string().orEmpty()
        }

    /**
     * Example: records that convert to A (priority 2, trending), B (1) and C (0) give [C, B, A].
     * With maxCount 2, A is dropped.
     */
    fun getDisplayTemplates(
        moduleData: AigcModuleData,
        maxCount: Int
    ): List<AigcDisplayTemplate> {
        // Records the converter turns into null are dropped, as are those with an empty name or no
        // tags. A null records list gives an empty result.
        val results = moduleData.records.orEmpty()
            .asSequence()
            .mapNotNull { AigcTemplateDataV2.converter(it) }
            .filter { it.templateName.isNotEmpty() && it.tags.isNotEmpty() }
            .map { it.mapDisplayTemplate() }
            .toList()
        // Both groups sort ascending by priority, and sortedWith is stable, so equal priorities
        // keep their record order.
        val trending = results.filter { it.isTrendingTemplate }
            .sortedWith { a, b -> compareValues(a.priority, b.priority) }
        val normal = results.filter { !it.isTrendingTemplate }
            .sortedWith { a, b -> compareValues(a.priority, b.priority) }
        // Because trending items come last, take drops them before any normal item. A maxCount of
        // zero gives an empty list; a negative one throws.
        return (normal + trending) // trending 模板排在后面
            .take(maxCount)
    }

    /**
     * Each wrapper below adds no handling of its own: it runs the call on Dispatchers.IO and
     * returns the callee's Result as built. This one returns the category list for templateId.
     */
    suspend fun fetchTemplateDetail(templateId: String): Result<List<AigcCategoryData>> =
        withContext(Dispatchers.IO) { AigcTemplateRemoteApi.fetchCategoryList(templateId) }

    suspend fun fetchRecommendedTemplates(
        moduleId: String,
        categoryIds: List<String>,
        page: Int,
        pageSize: Int
    ): Result<AigcCategoryRecordData> =
        withContext(Dispatchers.IO) { AigcTemplateRemoteApi.fetchCategoryTemplates(moduleId, categoryIds, page, pageSize) }

    /**
     * The limit goes straight to the hot-templates call, which already returns display templates.
     */
    suspend fun fetchCategoryTemplates(limit: Int): Result<List<AigcDisplayTemplate>> =
        withContext(Dispatchers.IO) { AigcTemplateRemoteApi.fetchHotTemplates(limit) }

    suspend fun fetchModuleConfig(sceneKey: String): Result<AigcServiceModelInfoData> =
        withContext(Dispatchers.IO) { AigcTemplateRemoteApi.fetchMaterialModelConfig(sceneKey) }

    suspend fun fetchModelItems(
        entityId: String,
        page: Int,
        pageSize: Int
    ): Result<AigcMivoViaModuleData> =
        withContext(Dispatchers.IO) { AigcTemplateRemoteApi.fetchModuleTemplates(entityId, page, pageSize) }

    /**
     * A new fetch object is made for every call, so no state carries over between pages.
     */
    suspend fun fetchPagedTemplates(pageIndex: Int, pageSize: Int): Result<AigcModuleData> =
        withContext(Dispatchers.IO) { FetchModulesCoroutine(pageIndex, pageSize).run() }

    suspend fun fetchCategoryRecords(): Result<AigcRecommendTemplatesData> =
        withContext(Dispatchers.IO) { FetchRecommendModulesCoroutine().run() }

    /**
     * The fetch object takes the id first and the key second, the reverse of this method's
     * parameters.
     */
    suspend fun fetchTemplateByKey(templateKey: Int, templateId: String): Result<TemplateDetailData> =
        withContext(Dispatchers.IO) { FetchTemplateDetailCoroutine(templateId, templateKey).run() }

    /**
     * Holds records as loose string-keyed maps; the list and any value may be null.
     */
    data class AigcCategoryRecordWrapper(
        val records: List<Map<String, Any?>>? = null,
    )
}
