/*
 * Holds the preview screen's state: a skin list kept in the order of its first emission, the
 * selected index and the skin at it, and a per-skin map of download and ad load states. The launch
 * in init picks the starting index and seeds that map. Applying goes through checkResAndApplySkin,
 * which downloads missing assets before applying and writes its progress into the map. The reward
 * helper's callbacks route ad status into the same map.
 */
package app.theme.preview

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.core.OneShotRunner
import app.download.EventAgent
import app.flow.EmptyCheckSkinFactory
import logging.AppLogger
import app.preload.ResManager
import app.skin.SkinAssetChecker
import app.skin.SkinManager
import app.themes.skin.DownloadAndAdState
import app.themes.skin.SkinUiState
import app.themes.state.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reward.RewardStatus
import reward.RewardStatusHelper

/**
 * Theme preview ViewModel.
 */
class ThemePreviewViewModel(
    val source: String,
    private val skinName: String
) : ViewModel() {
    /** From the screen's intent: "from_key" is the source, "name" the skin id. */
    constructor(handle: SavedStateHandle) : this(handle.get<String>("from_key").orEmpty(), handle.get<String>("name").orEmpty())

    val events = OneShotRunner()
    /**
     * Skin id to its position in the first non-empty emission; filled once by SkinListMapCollector
     * and read by SkinOrderComparator, and kept across re-collections because it lives on the view
     * model.
     */
    private val skinOrder = LinkedHashMap<String, Int>()

    /**
     * Starts empty; each upstream list is re-sorted by skinOrder, so known skins keep their first
     * positions and new ones follow them.
     */
    val skinList = SkinListFlow(
        source = SkinManager.skinListFlow,
        vm = this
    ).stateIn(
        scope = viewModelScope,
        started = EmptyCheckSkinFactory.sharingStarted,
        initialValue = emptyList()
    )
    /**
     * Keyed by skin id; every writer copies the map and replaces the whole value, so collectors
     * see a new map on each change.
     */
    val skinStates: MutableStateFlow<Map<String, DownloadAndAdState>> = MutableStateFlow(mapOf())

    /**
     * Index into skinList; init sets it to -1 when the requested skin is absent, and
     * PreviewSwitchEffect later sets it to a valid page.
     */
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Null when the index is outside the list, e.g. -1 or any index while the list is empty;
     * checkResAndApplySkin and setAdState then do nothing.
     */
    val currentSkin = combine(skinList, selectedIndex) { list, index ->
        list.getOrNull(index)
    }.stateIn(
        scope = viewModelScope,
        started = EmptyCheckSkinFactory.sharingStarted,
        initialValue = null
    )

    /**
     * One callback starts checkResAndApplySkin, the other hands each reward status to setAdState
     * for the selected skin.
     */
    val interceptor = RewardStatusHelper(
        bundleOf("from" to "EnhanceIntercept"),
        "skin",
        null,
        { checkResAndApplySkin() },
        { status -> setAdState(status) }
    )

    init {
        viewModelScope.launch {
            // Reads only the first list from the unsorted source, so the index is found in that
            // list's own order.
            val skins = SkinManager.skinListFlow.first()
            // -1 when the requested skin is not in the list
            val index = skins.indexOfFirst { it.skinId == skinName }
            selectedIndex.value = index

            // Adds INIT entries only for missing ids, so states already written are kept.
            val currentMap = skinStates.value.toMutableMap()
            skins.forEach { skin ->
                if (!currentMap.containsKey(skin.skinId)) {
                    currentMap[skin.skinId] = DownloadAndAdState(skin.skinId, LoadState.INIT, LoadState.INIT)
                }
            }
            skinStates.value = currentMap
        }
    }

    private fun setSkinState(skinId: String, newState: LoadState) {
        val currentMap = skinStates.value.toMutableMap()
        // A skin with no entry gets an INIT one; only the download state changes, the ad state is
        // kept.
        val existing = currentMap[skinId] ?: DownloadAndAdState(skinId, LoadState.INIT, LoadState.INIT)
        currentMap[skinId] = existing.copy(downloadState = newState)
        skinStates.value = currentMap
    }

    /**
     * The unlock ad's state for the selected skin: loading and failed show on the apply button,
     * any other status resets it to INIT.
     */
    private fun setAdState(status: RewardStatus) {
        // With no selected skin the status is dropped.
        val skinId = currentSkin.value?.skinId ?: return
        val adState = when (status) {
            RewardStatus.LOADING -> LoadState.LOADING
            RewardStatus.LOAD_FAIL -> LoadState.LOAD_FAILED
            else -> LoadState.INIT
        }
        val currentMap = skinStates.value.toMutableMap()
        val existing = currentMap[skinId] ?: DownloadAndAdState(skinId, LoadState.INIT, LoadState.INIT)
        currentMap[skinId] = existing.copy(adState = adState)
        skinStates.value = currentMap
    }

    fun checkResAndApplySkin() {
        // The skin is captured now, so switching pages during a download still applies this one.
        val skin = currentSkin.value ?: return
        viewModelScope.launch {
            AppLogger.tag("SkinManager")
            AppLogger.debug { "checkResAndApplySkin: starting for skin ${skin.skinId}" }

            // Only true applies at once; false takes the download branch.
            val res = SkinAssetChecker.preloadAssets(skin.skinRes)
            
            if (!res) {
                // Resources missing: download them first, then apply
                viewModelScope.launch {
                    // LOADING is written before the download starts, so the UI can show progress
                    // for this skin id.
                    setSkinState(skin.skinId, LoadState.LOADING)
                    
                    EventAgent.logEvent(
                        "skin_start_download",
                        bundleOf(
                            "from" to source,
                            "type" to skin.skinId,
                            "species" to skin.skinType.name.lowercase()
                        )
                    )

                    // Seven URLs from the skin's resources go into one preload call whose single
                    // boolean decides the outcome.
                    val urls = skin.skinRes.let {
                        listOf(
                            it.downloadBg,
                            it.downloadIcon,
                            it.previewBig,
                            it.previewSmall,
                            it.homeBg,
                            it.homeIcon,
                            it.buttonBgImage
                        )
                    }
                    val success = ResManager.preloadToCoilCache(
                        urls = urls
                    )

                    // Success is logged as "1" or "0" with the same source, id and species keys as
                    // the start event.
                    EventAgent.logEvent(
                        "skin_download_result",
                        bundleOf(
                            "success" to if (success) "1" else "0",
                            "from" to source,
                            "type" to skin.skinId,
                            "species" to skin.skinType.name.lowercase()
                        )
                    )

                    // On failure nothing is applied and LOAD_FAILED stays until a later attempt
                    // writes LOADING again.
                    if (!success) {
                        setSkinState(skin.skinId, LoadState.LOAD_FAILED)
                    } else {
                        setSkinState(skin.skinId, LoadState.LOAD_SUCCESS)
                        SkinManager.applySkin(skin, "preview")
                    }
                }
            } else {
                SkinManager.applySkin(skin, "preview")
            }
        }
    }

    /**
     * Each collection gets its own collector that sorts every list before passing it on.
     */
    private class SkinListFlow(
        private val source: Flow<List<SkinUiState>>,
        private val vm: ThemePreviewViewModel
    ) : Flow<List<SkinUiState>> {
        override suspend fun collect(collector: FlowCollector<List<SkinUiState>>) {
            source.collect(SkinListMapCollector(collector, vm))
        }

        private class SkinListMapCollector(
            private val downstream: FlowCollector<List<SkinUiState>>,
            private val vm: ThemePreviewViewModel
        ) : FlowCollector<List<SkinUiState>> {
            override suspend fun emit(value: List<SkinUiState>) {
                // Remember the order of the first emission and keep it for later ones
                if (vm.skinOrder.isEmpty()) {
                    value.forEachIndexed { index, skin -> vm.skinOrder[skin.skinId] = index }
                }
                // Example: first emission [a, b] stores a=0, b=1; a later [c, b, a] becomes [a, b,
                // c], with c last at Int.MAX_VALUE.
                val mappedValue = value.sortedWith(SkinOrderComparator(vm))
                downstream.emit(mappedValue)
            }
        }
    }

    private class SkinOrderComparator(
        private val vm: ThemePreviewViewModel
    ) : Comparator<SkinUiState> {
        override fun compare(a: SkinUiState, b: SkinUiState): Int {
            // Unknown ids share Int.MAX_VALUE, and since sortedWith is stable they keep their
            // upstream order among themselves.
            val indexA = vm.skinOrder[a.skinId] ?: Int.MAX_VALUE
            val indexB = vm.skinOrder[b.skinId] ?: Int.MAX_VALUE
            return compareValues(indexA, indexB)
        }
    }
}
