package aigc.template

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import selnevia.instagram.video.downloader.photo.BuildConfig
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcTemplateDataV2
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

object AigcRepository {
    /**
     * Lenient parsing accepts JSON that strict Gson would reject.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * The 64 s callTimeout bounds the whole call, including retries and redirects. Each connect,
     * read or write still has its own 32 s limit.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(64, TimeUnit.SECONDS)
            .connectTimeout(32, TimeUnit.SECONDS)
            .readTimeout(32, TimeUnit.SECONDS)
            .writeTimeout(32, TimeUnit.SECONDS)
            .run {
                // Full bodies are logged only in debug builds.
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
     * Blocking, so call it off the main thread. A non-2xx status throws IllegalStateException, not
     * IOException, and a missing body yields an empty string. use closes the response either way.
     */
    @Throws(IOException::class)
    fun fetchBody(request: Request): String = client.newCall(request)
        .execute()
        .use {
            if (!it.isSuccessful) {
                throw IllegalStateException("HTTP ${it.code} ${it.message}, request=${it.request}")
            }
            it.body?.string().orEmpty()
        }

    fun getDisplayTemplates(
        moduleData: AigcModuleData,
        maxCount: Int
    ): List<AigcDisplayTemplate> {
        // Records that fail conversion or lack a name or tags are dropped before mapping.
        val results = moduleData.records.orEmpty()
            .asSequence()
            .mapNotNull { AigcTemplateDataV2.converter(it) }
            .filter { it.templateName.isNotEmpty() && it.tags.isNotEmpty() }
            .map { it.mapDisplayTemplate() }
            .toList()
        // Each group is sorted ascending by priority. The sort is stable, so equal priorities keep
        // record order.
        val trending = results.filter { it.isTrendingTemplate }
            .sortedWith { a, b -> compareValues(a.priority, b.priority) }
        val normal = results.filter { !it.isTrendingTemplate }
            .sortedWith { a, b -> compareValues(a.priority, b.priority) }
        // Normal templates fill maxCount first, and trending ones appear only if room remains. A
        // negative maxCount makes take throw.
        return (normal + trending) // trending 模板排在后面
            .take(maxCount)
    }

    /**
     * Each fetch runs its request body on Dispatchers.IO and returns its Result to the caller's
     * context.
     */
    suspend fun fetchTemplateDetail(templateId: String): Result<Any> =
        withContext(Dispatchers.IO, FetchCategoryListBody(templateId, null))

    suspend fun fetchRecommendedTemplates(
        moduleId: String,
        categoryIds: List<String>,
        page: Int,
        pageSize: Int
    ): Result<Any> =
        withContext(Dispatchers.IO, FetchCategoryTemplatesBody(page, pageSize, moduleId, categoryIds, null))

    suspend fun fetchCategoryTemplates(categoryId: Int): Result<Any> =
        withContext(Dispatchers.IO, FetchHotTemplatesBody(categoryId, null))

    suspend fun fetchModuleConfig(sceneKey: String): Result<Any> =
        withContext(Dispatchers.IO, FetchMaterialModelConfigBody(sceneKey, null))

    suspend fun fetchModelItems(
        entityId: String,
        page: Int,
        pageSize: Int
    ): Result<Any> =
        withContext(Dispatchers.IO, FetchModuleTemplatesBody(entityId, page, pageSize, null))

    suspend fun fetchPagedTemplates(page: Int, limit: Int): Result<Any> =
        withContext(Dispatchers.IO, FetchModulesCoroutine(page, limit, null))

    suspend fun fetchCategoryRecords(): Result<Any> =
        withContext(Dispatchers.IO, FetchRecommendModulesCoroutine(2, null))

    suspend fun fetchTemplateByKey(templateKey: Int, templateId: String): Result<Any> =
        withContext(Dispatchers.IO, FetchTemplateDetailCoroutine(templateId, templateKey, null))

    data class AigcCategoryRecordWrapper(
        val records: List<Map<String, Any?>>? = null,
    )
}
