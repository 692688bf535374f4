package aigc.create

import aigccreate.CreateTaskResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aigc.AigcTemplateType
import app.aigc.cache.AigcTemplateCache
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import purchase.isVip

/**
 * The create page: the templates to switch between, the picked image, the prompt, the
 * resolution, what a generation costs (credits, or a watched ad), and the submission of the task
 * to the AI core ([CreateTaskLambda]); [resultState] tells the page when to close.
 */
class AigcCreateViewModel(
    initialTemplates: List<AigcDisplayTemplate>,
    initialIndex: Int,
    imagePath: String,
    val createType: AigcTemplateType,
    /** Where the page was opened from, for the analytics. */
    val source: String,
) : ViewModel() {

    val templatesState = MutableStateFlow(initialTemplates)
    val templates: StateFlow<List<AigcDisplayTemplate>> = templatesState.asStateFlow()

    val selectedIndexState = MutableStateFlow(initialIndex.coerceAtLeast(0))
    val selectedTemplateIndex: StateFlow<Int> = selectedIndexState.asStateFlow()

    /** What the prompt field shows; [promptText] is the same state under the input's name. */
    val promptState = MutableStateFlow("")
    val promptText: MutableStateFlow<String> get() = promptState
    val prompt: StateFlow<String> = promptState.asStateFlow()

    /** The template's own prompt as first shown, and the one kept for the task while unedited. */
    var displayPrompt: String = ""
        private set
    var lastPrompt: String = ""
        private set

    val imagePathState = MutableStateFlow(imagePath)
    val imagePathFlow: StateFlow<String> = imagePathState.asStateFlow()
    val imagePath: StateFlow<String> get() = imagePathFlow
    val selectedImagePathState: MutableStateFlow<String> get() = imagePathState

    private val resolutionsState = MutableStateFlow<List<String>>(emptyList())
    val resolutions: StateFlow<List<String>> = resolutionsState.asStateFlow()
    private val resolutionIndexState = MutableStateFlow(0)
    val selectedResolutionIndex: StateFlow<Int> = resolutionIndexState.asStateFlow()

    val generateStatusState = MutableStateFlow<GenerateState>(GenerateState.IdleState)
    val generateState: StateFlow<GenerateState> = generateStatusState.asStateFlow()
    val createState = MutableStateFlow<CreateUiState>(CreateUiState.Idle)
    private val generatingState = MutableStateFlow(false)
    val isGenerating: StateFlow<Boolean> = generatingState.asStateFlow()

    private val _resultState = MutableStateFlow<CreateTaskResult>(CreateTaskResult.Idle)
    val resultState: StateFlow<CreateTaskResult> = _resultState.asStateFlow()

    /** True while templates are being loaded (no second load starts meanwhile). */
    val vipTemplateState = MutableStateFlow(false)

    val remainingCredits: StateFlow<Int> = AigcUserAssetsSync.creditsState
    private val creditCostState = MutableStateFlow(0)
    val creditCost: StateFlow<Int> = creditCostState.asStateFlow()
    private val freeTimesState = MutableStateFlow(0)
    val freeTimes: StateFlow<Int> = freeTimesState.asStateFlow()
    private val vipFlow = MutableStateFlow(isVip())
    val isVip: StateFlow<Boolean> = vipFlow.asStateFlow()
    private val templateTitleState = MutableStateFlow("")
    val templateTitle: StateFlow<String> = templateTitleState.asStateFlow()
    private val watchAdHiddenState = MutableStateFlow(false)
    val watchAdHidden: StateFlow<Boolean> = watchAdHiddenState.asStateFlow()
    /** How many generations a watched ad has unlocked and not yet used. */
    val adUnlockCount = MutableStateFlow(0)
    private val modeState = MutableStateFlow(createType)
    val mode: StateFlow<AigcTemplateType> = modeState.asStateFlow()

    private val _toastMessages = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val toastMessages: SharedFlow<String> = _toastMessages
    private val _openCreditsPurchase = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits when the user must buy credits to go on. */
    val openCreditsPurchase: SharedFlow<Unit> = _openCreditsPurchase

    /** The tag the analytics of the task's start carry. */
    val sourceTag: String get() = source

    private var requestCounter = 0

    init {
        onTemplateChanged()
    }

    fun currentTemplate(): AigcDisplayTemplate? = templatesState.value.getOrNull(selectedIndexState.value)

    /** The chosen resolution, as the task sends it. */
    fun currentPrompt(): String = resolutionsState.value.getOrNull(resolutionIndexState.value).orEmpty()

    /** Fills the template list from the cache (or the server) when the page opened without one. */
    suspend fun loadTemplates() {
        if (templatesState.value.isNotEmpty() || vipTemplateState.value) return
        LoadTemplatesIfEmptyContinuation(this).invoke(viewModelScope)
    }

    fun selectTemplate(index: Int) {
        if (index !in templatesState.value.indices || index == selectedIndexState.value) return
        selectedIndexState.value = index
        onTemplateChanged()
    }

    fun updatePrompt(value: String) {
        promptState.value = value.take(MAX_PROMPT_LENGTH)
    }

    fun selectResolution(index: Int) {
        if (index !in resolutionsState.value.indices) return
        resolutionIndexState.value = index
        refreshCost()
    }

    /** A new image was picked for this page. */
    fun startCreateFlow(path: String) {
        imagePathState.value = path
    }

    /** Generate with credits (or free times); without enough of them the credits page opens. */
    fun create() {
        submit(watchAd = false)
    }

    /** Generate after a watched ad. */
    fun onWatchAdClick() {
        submit(watchAd = true)
    }

    fun consumeTemplateNotExist() {
        _resultState.value = CreateTaskResult.Idle
    }

    private fun submit(watchAd: Boolean) {
        if (generatingState.value) return
        val cost = if (watchAd) 0 else creditCostState.value
        if (!watchAd && freeTimesState.value <= 0 && cost > remainingCredits.value) {
            _openCreditsPurchase.tryEmit(Unit)
            return
        }
        generatingState.value = true
        generateStatusState.value = GenerateState.SubmittingState
        requestCounter++
        viewModelScope.launch { CreateTaskLambda(this@AigcCreateViewModel, cost, watchAd).invoke(this) }
    }

    /** The AI core took the task: the page closes. */
    internal fun onSubmitted(taskId: String) {
        generatingState.value = false
        _resultState.value = CreateTaskResult.Submitted(taskId)
    }

    private fun onTemplateChanged() {
        val template = currentTemplate() ?: return
        templateTitleState.value = template.displayTitle
        val templatePrompt = template.templateDetailData?.normalArchive?.prompt.orEmpty()
        displayPrompt = templatePrompt
        lastPrompt = templatePrompt
        promptState.value = templatePrompt
        val video = template.templateDetailData?.videoArchive
        val options = when {
            video?.quality != null -> listOf("${video.quality}p")
            else -> emptyList()
        }
        resolutionsState.value = options
        resolutionIndexState.value = 0
        // The remote list of model types that may not be unlocked by an ad is not read yet.
        watchAdHiddenState.value = template.isWatchAdHidden(emptyList())
        refreshCost()
    }

    private fun refreshCost() {
        val template = currentTemplate() ?: return
        val modelType = template.templateDetailData?.normalArchive?.modelType.orEmpty()
        val info = AigcTemplateCache.modelConfig?.findModelInfo(modelType)
        val resolution = currentPrompt()
        val credits = info?.creditsGroup?.firstOrNull { it.resolution.equals(resolution, ignoreCase = true) }?.credits
            ?: info?.defaultCredits ?: 0
        creditCostState.value = credits
        val extra = AigcUserAssetsSync.extraInfoState.value
        freeTimesState.value = when {
            extra == null -> 0
            template.templateType == AigcTemplateType.ImageToImage.apiTemplateType -> extra.imageFreeTimesLeft
            else -> extra.videoFreeTimesLeft
        }
        vipFlow.value = isVip()
    }

    companion object {
        const val MAX_PROMPT_LENGTH = 2000

        /** A task could not start ([reason] goes to the log): the page may be used again. */
        @JvmStatic
        fun applySelection(requestId: Int, reason: String, viewModel: AigcCreateViewModel, watchAd: Boolean) {
            viewModel.generatingState.value = false
            viewModel.generateStatusState.value = GenerateState.ErrorState(reason)
            viewModel.createState.value = CreateUiState.Failed
            viewModel._resultState.value = CreateTaskResult.Failed(reason)
        }

        /** Takes the recommended templates of [data], if the page has none yet; false if none came. */
        @JvmStatic
        fun applyTemplates(viewModel: AigcCreateViewModel, data: AigcRecommendTemplatesData?, source: String): Boolean {
            if (viewModel.templatesState.value.isNotEmpty()) return true
            val list = data?.recommendModule?.displayTemplates.orEmpty() + data?.trendingModule?.displayTemplates.orEmpty()
            if (list.isEmpty()) return false
            viewModel.templatesState.value = list
            viewModel.selectedIndexState.value = 0
            viewModel.onTemplateChanged()
            return true
        }

        @JvmStatic
        fun hasTemplates(viewModel: AigcCreateViewModel): Boolean = viewModel.templatesState.value.isNotEmpty()
    }
}

/** The create button's state, as the page shows it. */
sealed class CreateUiState {
    object Idle : CreateUiState()
    object Failed : CreateUiState()
}
