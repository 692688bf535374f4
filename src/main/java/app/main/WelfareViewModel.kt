/*
 * Turns purchase status, the no-ads reward UI flow and a stored no-ads time window into UI state,
 * all built in init. It also mirrors the current skin into Compose state and tracks the stored
 * claim end time. A separate collector signals claimChannel whenever the reward's claimTime later
 * changes to a positive value. Every collector runs in viewModelScope and ends when the view model
 * is cleared.
 */
package app.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.skin.SkinManager
import app.themes.skin.SkinUiState
import androidx.lifecycle.viewModelScope
import app.core.DataStores
import app.ui.wallpaper.DefaultBufferHolder
import app.welfare.data.NoAdsStartEndTime
import app.welfare.data.WelfareRepository
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import purchase.productFlow
import welfare.WelfareManager

class WelfareViewModel : ViewModel() {

    /**
     * Has no replay, so only collectors active at the moment of emission see each true.
     */
    val claimChannel = MutableSharedFlow<Boolean>()
    /**
     * Holds whether a claim end time is set, paired with that time from claimTimeStore; for
     * example, a stored 0 gives false to 0.
     */
    val noAdsState = MutableStateFlow(Pair(false, 0L))

    val progressIconState: Flow<Pair<Boolean, Int>>

    /** The skin in use, which dresses the home (its background and link field); null without one. */
    var instagramInfo by mutableStateOf<SkinUiState?>(null)
        private set
    val topPopFlow: StateFlow<Boolean>

    init {
        viewModelScope.launch {
            SkinManager.skinState.collect { instagramInfo = it }
        }
        val context = AppContextHolder.getAppContext()
        val welfareRepository = WelfareRepository(
            DataStores.welfareStore(context),
            Gson()
        )

        progressIconState = combine<Boolean, NoAdsUIState?, NoAdsStartEndTime, Pair<Boolean, Int>>(
            productFlow, WelfareManager.noAdsUIFlow, welfareRepository.noAdsTimeFlow(),
        ) {hasPurchase, noAdsUIState, timeChecker ->
            val showProgress = !hasPurchase && !timeChecker.contains(System.currentTimeMillis())
            // The icon shows only when nothing is bought and now lies outside the stored no-ads
            // window. Then the flag is true for an unlocked, unclaimed reward with at least one
            // completion, and the number is the completion count, or -1 with no reward state.
            if (showProgress) {
                (noAdsUIState != null && !noAdsUIState.isLocked && !noAdsUIState.claimed && noAdsUIState.currentCompleteTimes > 0) to (noAdsUIState?.currentCompleteTimes
                    ?: -1)
            } else {
                false to -1
            }
        }

        // True only with no purchase, no last claim time, the popup not closed by the user, an
        // unlocked unclaimed reward and a positive lifecycleDownloadTimes; starts false. The last
        // two checks are read only when one of the three flows emits.
        topPopFlow = combine(
            productFlow, WelfareManager.noAdsUIFlow, WelfareNoAdsState.userClosedNoAdsPop
        ){ hasPurchase, noAdsUIState, userClose ->
            !hasPurchase && !WelfareManager.hasLastClaimTime() && noAdsUIState != null && !userClose && !noAdsUIState.isLocked && !noAdsUIState.claimed && WelfareNoAdsState.lifecycleDownloadTimes > 0

        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

        // 先统一处理无广告状态发生变化 -> 回调
        viewModelScope.launch {
            WelfareManager.claimTimeStore.stateFlow.collect {
                val endTime = it.toLong()
                noAdsState.value = (endTime > 0) to endTime
            }
        }

        // 再处理券变得可以激活 -> 回调
        viewModelScope.launch {
            val instance = WelfareManager.noAdsUIFlow.filterNotNull()
            // Maps each non-null reward state to its claimTime and suppresses consecutive repeats.
            val noAdsFlow = object : Flow<Int> {
                override suspend fun collect(collector: FlowCollector<Int>) {
                    instance.collect {
                        collector.emit(it.claimTime)
                    }
                }
            }.distinctUntilChanged()
            // the first (current) value is skipped, only later changes count
            noAdsFlow.drop(1).collect {
                // A claimTime of zero or less is not treated as a new claim.
                if (it <= 0) return@collect
                claimChannel.emit(true)
            }
        }
    }
}
