/*
 * Holds the AI tab's state as flows. The raw lists live in private MutableStateFlows that start
 * from AigcTemplateCache, so the page can draw before any fetch finishes. The public StateFlows
 * are derived from them with stateIn and shape each tab. fetchModuleData refreshes the lists from
 * AigcRepository on the IO dispatcher and writes the results back into the cache. loadMore pages
 * the popular tab through fetchMoreModules, which gets the view model itself. Task status combines
 * the local task table with the core's generating set. Because init runs the first refresh,
 * creating the view model starts network work.
 */
package aigc.ui

import aigc.template.AigcRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aigc.cache.AigcTemplateCache
import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.core.isProcessingStatus
import com.android.now.aiservice.core.isRetryStatus
import com.android.now.aiservice.core.isSuccessStatus
import com.android.now.appcontext.AppContextHolder
import generation.GenerationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase

/**
 * The AI tab of the home: its tabs (free, popular, video, image), the template lists behind them
 * and the state of the user's generations shown on the "Creations" entry. One instance lives with
 * the home activity, so the tab bar (source of the visit) and the page share it.
 */
class AiGenerateViewModel : ViewModel() {

    /** Where the AI tab was last opened from ("tab_click", "home_card"); logged with its page view. */
    @JvmField
    var sourceTab: String = ""

    /** The tab shown under the page's tab row. */
    val selectedTab = MutableStateFlow(AigcTab.Free)

    /** The paged module list of the popular tab (the first page comes from the start-up cache). */
    val moduleData = MutableStateFlow<AigcModuleData?>(AigcTemplateCache.cachedModule)

    /** False once a page came back empty: the popular tab has no more to load. */
    val isIdle = MutableStateFlow(true)

    /** True while a next page of modules is being fetched. */
    val isFetchingTemplates = MutableStateFlow(false)

    /**
     * Stops fetchModuleData from running twice at once. It is cleared only after every step of the
     * launched block.
     */
    private val loading = MutableStateFlow(false)
    /**
     * Null after the first module page loads. When it fails, this holds the failure's message, or
     * the exception's class name when there is no message.
     */
    private val errorMessage = MutableStateFlow<String?>(null)
    /**
     * The recommended and trending modules, seeded from the cache so the popular tab can show them
     * before the first fetch returns.
     */
    private val recommend = MutableStateFlow<AigcRecommendTemplatesData?>(AigcTemplateCache.recommendTemplates)
    /**
     * The image-to-video categories, from the cache. An uncached type gives an empty list instead
     * of null.
     */
    private val videoCategories = MutableStateFlow(
        AigcTemplateCache.getCachedCategories(GenerationType.MivoViaI2V.value).orEmpty()
    )
    /**
     * The same for the AIGeneral type, which is behind the image tab.
     */
    private val imageCategories = MutableStateFlow(
        AigcTemplateCache.getCachedCategories(GenerationType.AIGeneral.value).orEmpty()
    )

    /**
     * Read-only views for the screen. The mutable originals of isFetchingTemplates and isIdle stay
     * public as well.
     */
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()
    val isFetchingTemplatesFlow: StateFlow<Boolean> = isFetchingTemplates.asStateFlow()
    val isIdleFlow: StateFlow<Boolean> = isIdle.asStateFlow()

    /**
     * The popular tab: the recommended and trending modules first, then the modules of the paged
     * list, each module once and only those with templates.
     */
    val combinedData: StateFlow<List<AigcModuleRecord>> =
        combine(recommend, moduleData) { rec, modules -> popularModules(rec, modules) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, popularModules(recommend.value, moduleData.value))

    /** The free tab: the image-to-video templates that need no membership, each once. */
    val imageToVideoList: StateFlow<List<AigcDisplayTemplate>> =
        videoCategories.map { freeTemplates(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, freeTemplates(videoCategories.value))

    /** The video tab: the image-to-video categories that have templates. */
    val nonEmptyMivoViaCategories: StateFlow<List<AigcCategoryData>> =
        videoCategories.map { nonEmpty(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, nonEmpty(videoCategories.value))

    /** The image tab: the image categories that have templates. */
    val nonEmptyAiGeneralCategories: StateFlow<List<AigcCategoryData>> =
        imageCategories.map { nonEmpty(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, nonEmpty(imageCategories.value))

    /**
     * The mark on the "Creations" entry: an animation while a task generates, the number of new
     * results, a warning when a task failed, else nothing.
     */
    val taskStatusUiState: StateFlow<GenerateState> =
        combine(
            AigcTaskDatabase.getInstance(AppContextHolder.getAppContext()).taskDao().observeAllTasks(),
            MivoViaCore.helper.generatingTasks,
        ) { tasks, generating ->
            val newResults = tasks.count { isSuccessStatus(it.status) && !it.isViewed }
            when {
                // Generating wins over everything else. Either a task in the core's generating set
                // or a stored processing task shows the animation, even when unviewed results
                // exist.
                generating.isNotEmpty() || tasks.any { isProcessingStatus(it.status) } -> GenerateState.GeneratingState.INSTANCE
                // Only successes not yet viewed are counted. For example, 3 successful tasks with
                // 1 viewed give NumberState(2).
                newResults > 0 -> GenerateState.NumberState(newResults)
                // A retry-status task shows the warning only when nothing is generating and no
                // unviewed result is waiting.
                tasks.any { isRetryStatus(it.status) } -> GenerateState.WarningState.INSTANCE
                else -> GenerateState.NoneState.INSTANCE
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GenerateState.NoneState.INSTANCE)

    /**
     * The first refresh starts on creation and replaces the cached lists as each fetch returns.
     */
    init {
        fetchModuleData()
    }

    /**
     * Loads every list of the page again: the first page of modules, the recommended modules, the
     * video and image categories. A failure is shown only while there is nothing to show.
     */
    fun fetchModuleData() {
        // A call during a running refresh does nothing; nothing is queued.
        if (loading.value) return
        loading.value = true
        // The old error is cleared first, so the screen can hide it while the new attempt runs.
        errorMessage.value = null
        // The steps run one after another on the IO dispatcher in viewModelScope, so they stop if
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Always page 1, so a refresh restarts paging. Setting isIdle to true lets loadMore
            // run again after a list that had ended.
            AigcRepository.fetchPagedTemplates(pageIndex = 1, pageSize = 10)
                .onSuccess { data ->
                    moduleData.value = data
                    // Written back to the cache so the next instance starts from this page.
                    AigcTemplateCache.cachedModule = data
                    isIdle.value = true
                }
                .onFailure { errorMessage.value = it.message ?: it.javaClass.simpleName }
            // A failed recommend fetch is silent and keeps the current recommend data.
            AigcRepository.fetchCategoryRecords().onSuccess { data ->
                recommend.value = data
                AigcTemplateCache.recommendTemplates = data
            }
            // Each category flow is read back from the cache after its preload call, so the cache
            // stays the single place the lists come from.
            AigcTemplateCache.preloadCategoryList(GenerationType.MivoViaI2V.value)
            videoCategories.value = AigcTemplateCache.getCachedCategories(GenerationType.MivoViaI2V.value).orEmpty()
            AigcTemplateCache.preloadCategoryList(GenerationType.AIGeneral.value)
            imageCategories.value = AigcTemplateCache.getCachedCategories(GenerationType.AIGeneral.value).orEmpty()
            // Cleared after all four steps. A new refresh can start only once the category loads
            // are done as well.
            loading.value = false
        }
    }

    /** Fetches the next page of modules, unless one is being fetched or the list is complete. */
    fun loadMore() {
        // There is nothing to page from until a first page exists.
        val data = moduleData.value ?: return
        // isFetchingTemplates blocks repeated calls while a fetch runs. isIdle is false once an
        // earlier page came back empty.
        if (isFetchingTemplates.value || !isIdle.value) return
        // Set before the coroutine is launched, so a second call right after this one is already
        // turned away.
        isFetchingTemplates.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Asks for the page after the current one, e.g. pageIndex 3 leads to page 4, and
            // passes the current data and its records along.
            fetchMoreModules(this@AiGenerateViewModel, data.pageIndex + 1, data, data.records.orEmpty())
        }
    }

    /**
     * Pure helpers. Each one both maps its flow and gives its initial stateIn value, so the first
     * value already matches what later emissions give.
     */
    private companion object {
        /**
         * Recommended and trending lead the list. Empty modules are dropped before de-duplication,
         * so an empty copy never hides a full one with the same key. The key is uniqueId, or the
         * numeric id as text when uniqueId is empty, and the first occurrence wins.
         */
        fun popularModules(rec: AigcRecommendTemplatesData?, modules: AigcModuleData?): List<AigcModuleRecord> =
            buildList {
                rec?.recommendModule?.let { add(it) }
                rec?.trendingModule?.let { add(it) }
                addAll(modules?.records.orEmpty())
            }
                .filter { !it.displayTemplates.isNullOrEmpty() }
                .distinctBy { it.uniqueId.ifEmpty { it.id.toString() } }

        /**
         * Keeps a category when at least one of its templates supports this client version; the
         * category's template list itself is not filtered.
         */
        fun nonEmpty(categories: List<AigcCategoryData>): List<AigcCategoryData> =
            categories.filter { category -> category.displayTemplates.orEmpty().any { it.isSupportedClientVersion } }

        /**
         * Flattens all categories, keeps supported non-VIP templates, and keeps the first of each
         * key. A template listed in two categories appears once, where it is first met.
         */
        fun freeTemplates(categories: List<AigcCategoryData>): List<AigcDisplayTemplate> =
            categories.flatMap { it.displayTemplates.orEmpty() }
                .filter { it.isSupportedClientVersion && !it.isVip }
                .distinctBy { it.uniqueId.ifEmpty { it.id.toString() } }
    }
}
