/*
 * Keeps AIGC template data in memory for the whole process, filled by suspend preload calls that
 * ask AigcRepository. Each preload stores a successful result and only logs a failure, so an
 * earlier value survives a failed refresh. Category lists and per-template details sit in
 * concurrent maps, while the hot list, module, recommendations and model config sit in volatile
 * fields that readers may find null. Hot templates can come from the cached module without a
 * request. prefetchTemplateRange fills the detail map for a window of templates around a position,
 * nearest first, with a bounded number of parallel requests.
 */
package app.aigc.cache

import aigc.template.AigcRepository
import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.model.TemplateDetailData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

object AigcTemplateCache {

    /**
     * Keyed by templateType; written by preloadCategoryList and read by getCachedCategories.
     */
    private val categoryCache = ConcurrentHashMap<String, List<AigcCategoryData>>()
    /**
     * Concurrent, since the prefetch coroutines store details in parallel; keyed by
     * detailCacheKey.
     */
    private val detailCache = ConcurrentHashMap<String, TemplateDetailData>()

    /**
     * Volatile so a value written by a preload on one thread is seen by readers on others; null
     * until the first success.
     */
    @Volatile
    var hotTemplates: List<AigcDisplayTemplate>? = null

    @Volatile
    var cachedModule: AigcModuleData? = null

    @Volatile
    var recommendTemplates: AigcRecommendTemplatesData? = null

    @Volatile
    var modelConfig: AigcServiceModelInfoData? = null

    /**
     * Never assigned in this object; awaitRecommendSync joins it when it is set.
     */
    @Volatile
    var recommendSyncJob: Job? = null

    @Volatile
    var modelSyncJob: Job? = null

    suspend fun preloadCategoryList(templateType: String) {
        AigcRepository.fetchTemplateDetail(templateType)
            .onSuccess { list -> categoryCache[templateType] = list }
            .onFailure { ex ->
                AigcConfig.logger.warn(ex) { "[Cache] preloadCategoryList($templateType) failed" }
            }
    }

    suspend fun preloadHotTemplates() {
        AigcRepository.fetchCategoryTemplates(limit = 30)
            .onSuccess { list -> hotTemplates = list }
            .onFailure { ex ->
                AigcConfig.logger.warn(ex) { "[Cache] preloadHotTemplates failed" }
            }
    }

    suspend fun preloadModules() {
        AigcRepository.fetchPagedTemplates(pageIndex = 1, pageSize = 10)
            .onSuccess { data -> cachedModule = data }
            .onFailure { ex ->
                AigcConfig.logger.warn(ex) { "[Cache] preloadModules failed" }
            }
    }

    suspend fun preloadRecommend() {
        AigcRepository.fetchCategoryRecords()
            .onSuccess { data -> recommendTemplates = data }
            .onFailure { ex ->
                AigcConfig.logger.warn(ex) { "[Cache] preloadRecommend failed" }
            }
    }

    fun getCachedCategories(templateType: String): List<AigcCategoryData>? =
        categoryCache[templateType]

    /**
     * Example: templateId 12 and uniqueId "abc" give "12_abc".
     */
    private fun detailCacheKey(templateId: Int, uniqueId: String) = "${templateId}_$uniqueId"

    fun getTemplateDetail(templateId: Int, uniqueId: String): TemplateDetailData? =
        detailCache[detailCacheKey(templateId, uniqueId)]

    fun putTemplateDetail(templateId: Int, uniqueId: String, detail: TemplateDetailData) {
        detailCache[detailCacheKey(templateId, uniqueId)] = detail
    }

    /**
     * Returns null when no module is cached or the module yields no templates; only a non-empty
     * list replaces hotTemplates.
     */
    fun loadHotTemplatesFromModule(): List<AigcDisplayTemplate>? {
        val module = cachedModule ?: return null
        return AigcRepository.getDisplayTemplates(module, maxCount = 30)
            .takeIf { it.isNotEmpty() }
            ?.also { hotTemplates = it }
    }

    suspend fun awaitModuleSync() {
        // Returns at once when no job is set; any exception thrown by join is swallowed.
        runCatching { modelSyncJob?.join() }
    }

    suspend fun awaitRecommendSync() {
        runCatching { recommendSyncJob?.join() }
    }

    /**
     * Fetches at most once per call when the config is missing; true only if a config already
     * existed or that fetch succeeded.
     */
    suspend fun hasModelConfig(): Boolean {
        if (modelConfig != null) return true
        preloadModelConfig()
        return modelConfig != null
    }

    suspend fun prefetchTemplateRange(
        templates: List<AigcDisplayTemplate>,
        centerIndex: Int,
        halfWindow: Int,
        concurrency: Int
    ) {
        // The window is clamped to the list. Center 5 with halfWindow 2 over 20 items gives 3..7,
        // fetched in the order 5, 4, 6, 3, 7. With an empty list, end is -1 and nothing runs.
        val start = (centerIndex - halfWindow).coerceAtLeast(0)
        val end = (centerIndex + halfWindow).coerceAtMost(templates.lastIndex)

        // Indices closest to the center are fetched first; already cached details are skipped.
        val pending = (start..end)
            .sortedWith(compareBy<Int>({ idx -> abs(centerIndex - idx) }, { idx -> idx }))
            .filter { idx ->
                val t = templates[idx]
                // Checked once before any fetch is launched, so this skips only details cached
                // before the call.
                getTemplateDetail(t.id, t.uniqueId) == null
            }
            .map { idx -> templates[idx] }

        // Caps the number of fetches in flight at concurrency; the semaphore needs a positive
        // value.
        val semaphore = Semaphore(concurrency)
        // Suspends until every launched fetch finishes, so the log below runs after the whole
        // window is done; failed fetches store nothing.
        coroutineScope {
            pending.forEach { template ->
                launch {
                    semaphore.withPermit {
                        fetchTemplateDetailById(
                            template.id,
                            template.uniqueId
                        ).onSuccess { detail ->
                            putTemplateDetail(template.id, template.uniqueId, detail)
                        }
                    }
                }
            }
        }

        AigcConfig.logger.log { "[Cache] prefetchTemplateRange center=$centerIndex range=[$start, $end]" }
    }

    suspend fun preloadModelConfig() {
        // Supported model names joined with commas, so a and b give "a,b"; an empty string when
        // MivoViaCore is not initialized.
        val params = if (MivoViaCore.isInitialized())
            MivoViaCore.params.supportedModels()
                .joinToString(",")
        else ""
        AigcRepository.fetchModuleConfig(params)
            .onSuccess { data -> modelConfig = data }
            .onFailure { ex ->
                AigcConfig.logger.warn(ex) { "[Cache] preloadModelConfig failed" }
            }

    }

    /** The App's template preload, started once per process (see App). */
    @Volatile
    var preloadJob: kotlinx.coroutines.Deferred<*>? = null

    /** The recommended templates, empty until they are loaded. */
    var recommendData: AigcRecommendTemplatesData
        get() = recommendTemplates ?: AigcRecommendTemplatesData()
        set(value) {
            // Writes the same field the getter reads; the getter returns a fresh empty instance
            // while that field is null.
            recommendTemplates = value
        }

    /** Loads the recommended templates. */
    suspend fun preload() = preloadRecommend()

    /** The templates' generation settings (model config) once loaded; null until then. */
    val cachedTemplates: AigcServiceModelInfoData?
        get() = modelConfig

    /** Waits for the model config (fetching it if missing); false when it could not be had. */
    suspend fun awaitReady(): Boolean = hasModelConfig()

    /** Loads the details of the templates around [centerIndex], [concurrency] at a time. */
    suspend fun prefetch(templates: List<AigcDisplayTemplate>, centerIndex: Int, halfWindow: Int, concurrency: Int) =
        prefetchTemplateRange(templates, centerIndex, halfWindow, concurrency)

    /** The hot templates: from memory, else from the cached module, else from the server. */
    suspend fun ensureHotTemplatesLoaded(): List<AigcDisplayTemplate>? {
        // Tries memory first, then the cached module, then the server. The server fetch runs only
        // when both earlier steps give null, and the result may still be null.
        hotTemplates?.let { return it }
        loadHotTemplatesFromModule()?.let { return it }
        preloadHotTemplates()
        return hotTemplates
    }

    /** One template's detail, from the server. */
    suspend fun fetchTemplateDetailById(templateId: Int, uniqueId: String) =
        AigcRepository.fetchTemplateByKey(templateId, uniqueId)
}
