/*
 * Backs a sheet that applies trending AI video templates to one chosen image and starts a
 * generation paid either by credits or by a free, ad-rewarded use. Selecting an image resets the
 * selection, fills the template list from the cache or by loading it, and selects the first
 * template. Selecting a template lazily attaches its detail from the cache or the repository and
 * then reprices it. A generation runs only from the idle state: it is checked for credits, handed
 * to CreateTaskJob, and reportError puts the credits or free use back and shows the error before
 * returning to idle.
 */
package aigc.hottemplate

import app.aigc.cache.getLogger
import app.advert.AdvertHelper
import app.download.EventAgent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aigc.cache.AigcConfig
import app.aigc.cache.AigcTemplateCache
import app.core.RemoteConfig
import aigc.create.AigcTemplateUtils
import aigc.create.GenerateState
import credit.CreditCalculator
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger as Logging
import app.aigc.AigcTemplateType
import purchase.getProductFlow
import purchase.hasAnyEntitlement

import aigc.template.AigcRepository
import app.ui.wallpaper.DefaultBufferHolder
import app.toast.ToastHelper
import app.compat.ArrayConverter

/**
 * Private flows are exposed read-only; the sheet reads them through the alias properties at the
 * end of the class.
 */
class AigcHotTemplateViewModel : ViewModel() {

    /**
     * When true, the next ad-tracker event with source "AIGenerate" starts a reward generation
     * using pendingFrom, then clears this flag.
     */
    var pendingGenerate = false

    internal val templates = MutableStateFlow<List<AigcDisplayTemplate>>(emptyList())
    val templateList: StateFlow<List<AigcDisplayTemplate>> = templates.asStateFlow()

    /**
     * -1 means nothing is selected; selectedTemplate and the derived flows treat any out-of-range
     * index the same way.
     */
    internal val selectedIndex = MutableStateFlow(-1)
    val selectedIndexState: StateFlow<Int> = selectedIndex.asStateFlow()

    internal val imageUrl = MutableStateFlow("")
    val imageUrlState: StateFlow<String> = imageUrl.asStateFlow()

    internal val templatesLoaded = MutableStateFlow(false)
    val templatesLoadedState: StateFlow<Boolean> = templatesLoaded.asStateFlow()

    /**
     * Starts from hasAnyEntitlement() and then follows the product flow.
     */
    val isVipState: StateFlow<Boolean> = getProductFlow()
        .stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, hasAnyEntitlement())

    /**
     * -1 means the count is not known yet, 0 means none left; negative counts from the sync are
     * clamped to 0.
     */
    internal val freeTimesLeft = MutableStateFlow(-1)
    val freeTimesLeftState: StateFlow<Int> = freeTimesLeft.asStateFlow()

    internal val vipFlag = MutableStateFlow(false)
    val vipFlagState: StateFlow<Boolean> = vipFlag.asStateFlow()

    var pendingFrom = ""

    /**
     * False when the index is -1 or beyond the list.
     */
    val isSelectedTemplateVip: StateFlow<Boolean> = combine(templates, selectedIndex) { list, idx ->
        list.getOrNull(idx)?.isVip == true
    }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    val isSelectedTemplateWatchAdHidden: StateFlow<Boolean> = combine(templates, selectedIndex) { list, idx ->
        val tmpl = list.getOrNull(idx)
        // The ad button stays hidden until the selected template's detail has been attached.
        if (tmpl?.templateDetailData == null) {
            true
        } else {
            tmpl.isWatchAdHidden(RemoteConfig.watchAdHiddenTypes.value)
        }
    }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, true)

    internal val generateStatus = MutableStateFlow<GenerateState>(GenerateState.IdleState)
    val generateStatusState: StateFlow<GenerateState> = generateStatus.asStateFlow()

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while a collector is slow.
     */
    internal val generateEventChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val generateEvents: SharedFlow<String> = generateEventChannel.asSharedFlow()

    private val notEnoughTimesChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val notEnoughTimes: SharedFlow<Unit> = notEnoughTimesChannel.asSharedFlow()

    internal val serviceInfo = MutableStateFlow<AigcServiceModelInfoData?>(null)
    /**
     * -1 while no template is selected; otherwise the calculator's result for the first available
     * resolution.
     */
    internal val creditCost = MutableStateFlow(-1)
    val creditCostState: StateFlow<Int> = creditCost.asStateFlow()

    /**
     * Stored by selectImage and sent as "from" in template click events.
     */
    private var fromSource = ""

    init {
        // An empty cached list is ignored, so the list stays empty until selectImage loads it.
        AigcTemplateCache.hotTemplates?.takeIf { it.isNotEmpty() }?.let {
            templates.value = it
            templatesLoaded.value = false
        }
        // Nothing is selected yet at this point, so updateCreditCost leaves creditCost at -1 until
        // a template is chosen.
        AigcTemplateCache.modelConfig?.let {
            serviceInfo.value = it
            updateCreditCost()
        }
        val extraInfo = AigcUserAssetsSync.extraInfoFlow.value
        // A count of -3 becomes 0; a missing extra info gives -1 (unknown).
        freeTimesLeft.value = extraInfo?.videoFreeTimesLeft?.let { if (it < 0) 0 else it } ?: -1

        viewModelScope.launch {
            // Runs for the view model's lifetime; null emissions are skipped, so the last known
            // count is kept.
            AigcUserAssetsSync.extraInfoFlow.collect { extra ->
                extra?.let {
                    freeTimesLeft.value = if (it.videoFreeTimesLeft < 0) 0 else it.videoFreeTimesLeft
                }
            }
        }
        viewModelScope.launch {
            // The observer returns true only for an "AIGenerate" event while a generation is
            // pending; every other event yields false.
            AdvertHelper.adTracker?.observe { source ->
                if (pendingGenerate && source == "AIGenerate") {
                    pendingGenerate = false
                    generate(pendingFrom, true, false)
                    true
                } else {
                    false
                }
            }
        }
    }

    fun selectImage(url: String, source: String) {
        imageUrl.value = url
        // Resetting to -1 lets selectFirstIfNeeded pick index 0 again for the new image.
        selectedIndex.value = -1
        generateStatus.value = GenerateState.IdleState
        fromSource = source

        val cached = AigcTemplateCache.hotTemplates
        if (cached.isNullOrEmpty()) {
            // With no cached templates the list is loaded in the background; otherwise the cached
            // list is used at once and its first entry selected.
            viewModelScope.launch { loadTemplates() }
        } else {
            templates.value = cached
            templatesLoaded.value = false
            selectFirstIfNeeded()
        }

        if (serviceInfo.value == null) {
            viewModelScope.launch { ensureModelConfig() }
        }
        // Covers a list already present from init while loading runs; selectTemplate sets the
        // index synchronously, so a second call here does nothing.
        if (templates.value.isNotEmpty()) {
            selectFirstIfNeeded()
        }
    }

    internal fun selectFirstIfNeeded() {
        if (selectedIndex.value < 0 && templates.value.isNotEmpty()) {
            selectTemplate(0)
        }
    }

    fun selectTemplate(index: Int) {
        // Out-of-range indexes are ignored and log no event.
        if (index < 0 || index >= templates.value.size) return
        val template = templates.value[index]
        // The logged index is 1-based: a tap on index 0 logs "1".
        EventAgent.logEvent("done_template_click", ArrayConverter.fromPairs(
            "template_id" to template.uniqueId,
            "template_title" to template.title,
            "template_index" to (index + 1).toString(),
            "from" to fromSource,
            "type" to AigcTemplateType.resolveEventLogType(template.templateType)
        ))
        selectedIndex.value = index
        // Detail is fetched after the index changes, so the selection shows immediately and the
        // price updates later.
        viewModelScope.launch { loadTemplateDetail(index) }
    }

    private suspend fun loadTemplateDetail(index: Int) {
        val tmpl = templates.value.getOrNull(index) ?: return
        // A template that already carries its detail is not fetched again.
        if (tmpl.templateDetailData != null) return
        val detailed = ensureTemplateDetail(tmpl)
        // A new list is assigned so the StateFlow emits; the bounds check guards against the list
        // having shrunk during the suspension.
        templates.value = templates.value.toMutableList().also { list ->
            if (index >= 0 && index < list.size) list[index] = detailed
        }
        // The detail supplies the video duration that the price depends on.
        updateCreditCost()
    }

    /**
     * Tries the attached detail, then the cache, then the repository; a successful fetch is
     * cached, and on failure the template comes back unchanged, so callers continue without
     * detail.
     */
    private suspend fun ensureTemplateDetail(template: AigcDisplayTemplate): AigcDisplayTemplate {
        if (template.templateDetailData != null) return template
        AigcTemplateCache.getTemplateDetail(template.id, template.uniqueId)?.let { data ->
            return template.copy(templateDetailData = data)
        }
        return AigcRepository.fetchTemplateByKey(template.id, template.uniqueId).fold(
            onSuccess = { data ->
                AigcTemplateCache.putTemplateDetail(template.id, template.uniqueId, data)
                template.copy(templateDetailData = data)
            },
            onFailure = { error ->
                // Log at priority 5 through every tree; the message is built once, by the first tree that accepts it
                if (AigcConfig.getLogger().isLoggable(5)) {
                    var message: String? = null
                    for (tree in Logging.trees) {
                        if (message == null && tree.isLoggable(5)) {
                            message = "[HotTemplate] ensureTemplateDetail failed id=${template.id}"
                        }
                        // Trees visited before the first accepting one are still called, with a
                        // null message.
                        tree.log(5, error, message)
                    }
                }
                template
            }
        )
    }

    fun generate(from: String, reward: Boolean, isInterrupt: Boolean) {
        // Submitting is set before launching, so repeated taps return here until the state is idle
        // again.
        if (generateStatus.value != GenerateState.IdleState) return
        val template = selectedTemplate() ?: return
        val imgUrl = imageUrl.value
        if (imgUrl.isBlank()) {
            ToastHelper.showResText(R.string.aigc_please_select_image)
            return
        }
        // A reward generation uses up a free time before the task starts; reportError gives it
        // back on failure.
        if (reward) AigcUserAssetsSync.consumeFreeTimes(template.templateType)
        else EventAgent.logEvent("done_use_credit_click", ArrayConverter.fromPairs(
            "from" to from,
            "type" to AigcTemplateType.ImageToVideo.eventLogType,
            "template_id" to template.uniqueId,
            "template_title" to template.title,
            "template_type" to template.templateType,
            "resolution" to (AigcTemplateUtils.templateResolutions(template, serviceInfo.value)
                .firstOrNull() ?: "")
        ))
        generateStatus.value = GenerateState.SubmittingState
        viewModelScope.launch(Dispatchers.IO) {
            directGenerate(template, reward, imgUrl, isInterrupt, from)
        }
    }

    private suspend fun directGenerate(
        tmpl: AigcDisplayTemplate, reward: Boolean, imgUrl: String, isInterrupt: Boolean, from: String
    ) {
        // Ensure detail is loaded
        val template = ensureTemplateDetail(tmpl)
        val templatePrompt = AigcTemplateUtils.templatePrompt(template)
        val resolution = AigcTemplateUtils.templateResolutions(template, serviceInfo.value).firstOrNull()
        // Reward generations cost 0 credits; a negative calculator result such as -1 is clamped to
        // 0, which skips the balance check.
        val requiredCredits = if (!reward) {
            val c = CreditCalculator.requiredCredits(template, serviceInfo.value, resolution, template.templateDetailData?.videoArchive?.duration)
            if (c < 0) 0 else c
        } else 0
        // Reads the current balance once; if it is short, the state returns to idle and a signal
        // is emitted that is lost when nothing collects, since there is no replay.
        if (!reward && requiredCredits > 0 && AigcUserAssetsSync.creditsState.first() < requiredCredits) {
            generateStatus.value = GenerateState.IdleState
            notEnoughTimesChannel.tryEmit(Unit); return
        }
        // The AI core takes the task; CreateTaskCallbackJob handles its answer (the generated
        // event, or reportError).
        viewModelScope.launch(Dispatchers.IO) {
            // requiredCredits and reward are passed on so the error path can refund the same
            // amounts.
            CreateTaskJob(
                this@AigcHotTemplateViewModel, requiredCredits, reward, imgUrl, template,
                templatePrompt, resolution.orEmpty(), from, false,
            ).invoke(this)
        }
    }

    /**
     * Refunds cost credits, and for reward runs one free time of the selected template's type (an
     * empty type when nothing is selected).
     */
    private fun onDirectGenerateResult(cost: Int, reward: Boolean, errMsg: String) {
        AigcUserAssetsSync.addCredits(cost)
        if (reward) {
            val tmpl = selectedTemplate()
            AigcUserAssetsSync.addFreeTimes(tmpl?.templateType.orEmpty())
        }
        AigcConfig.getLogger().log { errMsg }
        generateStatus.value = GenerateState.ErrorState(errMsg)
        // Error shows for 1000 ms before idle; clearing the view model cancels this reset.
        viewModelScope.launch { delay(1000); generateStatus.value = GenerateState.IdleState }
    }

    /**
     * Returns null both for -1 and for an index past the list end.
     */
    internal fun selectedTemplate(): AigcDisplayTemplate? {
        val idx = selectedIndex.value
        if (idx < 0) return null
        return templates.value.getOrNull(idx)
    }

    /**
     * Unlike directGenerate, a negative calculator result is stored here as is.
     */
    private fun updateCreditCost() {
        val tmpl = selectedTemplate()
        if (tmpl == null) { creditCost.value = -1; return }
        val resolution = AigcTemplateUtils.templateResolutions(tmpl, serviceInfo.value).firstOrNull()
        creditCost.value = CreditCalculator.requiredCredits(tmpl, serviceInfo.value, resolution, tmpl.templateDetailData?.videoArchive?.duration)
    }


    /** A task could not start: its credits, or its free time, go back, and the error shows a moment. */
    internal fun reportError(index: Int, isWatchAd: Boolean, message: String) {
        // index is handed on as the credit count to restore and isWatchAd as the reward flag.
        onDirectGenerateResult(index, isWatchAd, message)
    }

    /** Loads the AI core's price list once, then prices the selected template. */
    private suspend fun ensureModelConfig() {
        // If the cache still has no model config after preloading, serviceInfo and the price stay
        // unchanged.
        AigcTemplateCache.preloadModelConfig()
        AigcTemplateCache.modelConfig?.let {
            serviceInfo.value = it
            updateCreditCost()
        }
    }

    // The names the hot-template sheet reads its state by.

    /** True while the hot templates are being loaded. */
    val isLoading: StateFlow<Boolean> get() = templatesLoadedState

    /** True while free (ad-paid) generations are left, or their count isn't known yet. */
    val freeAvailable: StateFlow<Boolean> = freeTimesLeft.map { it != 0 }
        .stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, true)

    /** The ad-paid button is hidden for the templates that can't be paid by an ad. */
    val hideGenerateButton: StateFlow<Boolean> get() = isSelectedTemplateWatchAdHidden

    /** A members-only template can't be made with an ad by a user who isn't a member. */
    val isGenerateLocked: StateFlow<Boolean> = combine(isSelectedTemplateVip, isVipState) { templateVip, vip ->
        templateVip && !vip
    }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    val generateState: StateFlow<GenerateState> get() = generateStatusState

    /** The image the templates are applied to (the sheet sets it from its argument). */
    val mutableImageUrl: MutableStateFlow<String> get() = imageUrl

    /** Selects [imageUrl] from [from] for the sheet. */
    fun init(imageUrl: String, from: String) {
        // Same effect as selectImage, including resetting selection and generation state.
        selectImage(imageUrl, from)
    }

    /** Generates with credits; without a selected template, only [selectTips] is shown. */
    fun generateWithCredits(selectTips: String, from: String) {
        // A toast replaces generation when no template is selected; otherwise this is a
        // credit-paid, non-interrupt generate.
        if (selectedTemplate() == null) {
            ToastHelper.showText(selectTips, false)
            return
        }
        generate(from, false, false)
    }
}
