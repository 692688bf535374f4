/*
 * Backs the welfare dialog by merging the reward cards, the game cards and an active
 * floating-trial banner into one ordered list state for the dialog to render. The list depends on
 * which screen opened the dialog. The init block also copies claim and retain events from
 * WelfareManager into one state flow per follow-up dialog, keeping only events whose show flag is
 * true; the dismiss and continue methods put those flows back to their defaults. The companion
 * object logs the analytics clicks and opens a game task, recording which game was picked in
 * WelfareManager.gameSelectionState.
 */
package welfare.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.parse.ActivityActionSupplier
import app.core.OneShotRunner
import app.download.EventAgent
import app.main.MainUiState
import app.welfare.data.AdFromSource
import app.welfare.data.GameClaimShow
import app.welfare.data.GameRetainShow
import app.welfare.data.NotificationClaimShow
import app.welfare.data.SkinClaimShow
import app.welfare.data.WelfareType
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import selnevia.instagram.video.downloader.photo.welfare.state.HvlaFloatingTrialUIState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareUIState
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import reward.RewardStatus
import reward.RewardStatusHelper
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import welfare.WelfareManager
import kotlinx.coroutines.launch

class WelfareDialogViewModel : ViewModel() {
    /**
     * The screen that opened the dialog, updated by ShowFromCollector; it steers the card order in
     * uiState and is passed on when a game is continued.
     */
    val fromState = MutableStateFlow(AdFromSource.UNKNOWN)

    val actionChannel = MutableSharedFlow<Any?>()

    /**
     * Each of these four flows holds the dialog currently shown and sits at its default value
     * while nothing is shown; the collectors at the end of the class fill them and the dismiss
     * methods reset them.
     */
    @JvmField
    val hvlaStateFlow = MutableStateFlow(GameClaimShow())
    @JvmField
    val trialStateFlow = MutableStateFlow(NotificationClaimShow())
    @JvmField
    val taskStateFlow = MutableStateFlow(SkinClaimShow())
    @JvmField
    val loginStateFlow = MutableStateFlow(GameRetainShow())
    private val eventTracker = OneShotRunner()

    val uiState: StateFlow<WelfareUIState>
    /**
     * Starts at IDEA and is exposed again as rewardStatusFlow for the free-login ad helper.
     */
    val themeState = MutableStateFlow(RewardStatus.IDEA)


    init {

        // Welfare UI State
        val gameWelfareFlow = WelfareManager.game1UIFlow
        val game2Flow = WelfareManager.game2UIFlow
        val game3Flow = WelfareManager.game3UIFlow
        val game1ClaimEvents = WelfareManager.game1ClaimEvents
        val game2ClaimEvents = WelfareManager.game2ClaimEvents
        val game3ClaimEvents = WelfareManager.game3ClaimEvents
        // Like every combine here, this emits only after all three game flows have produced a
        // value; later it re-emits whenever any one of them changes.
        val game = combine(
            gameWelfareFlow,
            game2Flow,
            game3Flow
        ) { a, b, c ->
            listOf(a, b, c)
        }
        val main = combine(
            WelfareManager.noAdsUIFlow,
            WelfareManager.loginFreeUIFlow,
            WelfareManager.notificationUIFlow,
            WelfareManager.skinUIFlow
        ) { a, b, c, d ->
            listOf(a, b, c, d)
        }
        // Yields a banner state only while the trial is running, and null otherwise, so the list
        // below can skip it.
        val hvlaTrial = combine(
            HvlaFloatingTrialManager.isInTrialFlow,
            HvlaFloatingTrialManager.remainingTextFlow
        ) { isInTrial, remaining ->
            if (isInTrial) {
                HvlaFloatingTrialUIState(
                    show = true,
                    claimed = true,
                    remainText = remaining
                )
            } else {
                null
            }
        }
        // Hidden and null cards are dropped first; stateIn with WhileSubscribed runs this pipeline
        // only while the dialog collects it and starts from an empty list.
        this.uiState = combine(
            main,
            game,
            fromState,
            hvlaTrial
        ) { a, b, c, hvla ->
            val basicItems = a.filterNotNull().filter { it.show } + b.filterNotNull().filter { it.show }
            // 从 AppConfig 读取 welfareConfigMap 的 key 作为排序顺序
            val sortOrder = try {
                // A missing map or any exception falls back to the fixed seven-key order below.
                val welfareConfigMap = config.AppConfigHolder.get().welfareConfigMap()
                welfareConfigMap?.keys?.toList() ?: listOf(
                    "welfare_no_ads", "welfare_no_login", "welfare_game_1",
                    "welfare_game_2", "welfare_game_3", "welfare_notification", "welfare_skin"
                )
            } catch (e: Exception) {
                listOf(
                    "welfare_no_ads", "welfare_no_login", "welfare_game_1",
                    "welfare_game_2", "welfare_game_3", "welfare_notification", "welfare_skin"
                )
            }
            // sortedWith is stable, so the second sort by source keeps the name order among cards
            // that the source comparator treats as equal.
            val list = basicItems.sortedWith(WelfareNameComparator(sortOrder)).sortedWith(WelfareSourceComparator(c)).toMutableList()
            // Put at index 0 after sorting, the trial banner always leads the list when present;
            // for example, two visible cards become three entries with the banner first.
            if (hvla != null) list.add(0, hvla)
            WelfareUIState(list)
        }.stateIn(
            viewModelScope,
            kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(),
            WelfareUIState(emptyList())
        )

        // Each collector runs in viewModelScope until the ViewModel is cleared; the claim events
        // are routed by type, so game1ClaimEvents fills hvlaStateFlow and skinClaimEvents fills
        // loginStateFlow.
        viewModelScope.launch {
            MainUiState.showFromState.collect(ShowFromCollector())
        }
        viewModelScope.launch {
            game1ClaimEvents.collect(HvlaStateCollector())
        }
        viewModelScope.launch {
            game2ClaimEvents.collect(TrialStateCollector())
        }
        viewModelScope.launch {
            game3ClaimEvents.collect(TaskStateCollector())
        }
        viewModelScope.launch {
            WelfareManager.skinClaimEvents.collect(LoginStateCollector())
        }
    }

    /**
     * Built once on first access of dialogState and then reused.
     */
    private val lazyDialogState = lazy { ActivityActionSupplier(this, 5).invoke() as RewardStatusHelper }

    /** The free-login task's rewarded-ad helper, made on first use. */
    val dialogState: Lazy<RewardStatusHelper>
        get() = lazyDialogState

    /** The free-login task's ad state, which the helper reports into. */
    val rewardStatusFlow: MutableStateFlow<RewardStatus>
        get() = themeState

    /** The skin-share task that the share dialog finishes. */
    val skinTask = SkinShareTask()

    /** [skinTask] under the name the share dialog's callback uses. */
    val loadState: SkinShareTask
        get() = skinTask

    /** The claim-success dialogs' states, under the names the dialogs read. */
    val gameStateFlow: MutableStateFlow<GameClaimShow>
        get() = hvlaStateFlow

    val notificationStateFlow: MutableStateFlow<NotificationClaimShow>
        get() = trialStateFlow

    val skinStateFlow: MutableStateFlow<SkinClaimShow>
        get() = taskStateFlow

    /**
     * Setting the default value hides the dialog, because a default state has show left unset.
     */
    fun dismissGameDialog() {
        hvlaStateFlow.value = GameClaimShow()
    }

    fun dismissNotificationDialog() {
        trialStateFlow.value = NotificationClaimShow()
    }

    fun dismissSkinDialog() {
        taskStateFlow.value = SkinClaimShow()
    }

    /** "Continue" on the unfinished-game dialog: the game opens again and the dialog closes. */
    fun continueGame(context: Context, state: GameRetainShow) {
        // The game is opened again using the current fromState for its analytics source; if the
        // retained state has no game, only the dialog closes.
        state.gameUIState?.let { openGameTask(context, it, fromState.value) }
        loginStateFlow.value = GameRetainShow()
    }

    /** Asks the hosting activity for the notification permission. */
    suspend fun requestNotificationPermission() = onClickNotification()

    /** Opens the share sheet for the skin of [state]. */
    suspend fun startSkinShare(context: Context, state: SkinWelfareUIState) = shareSkin(state, context)

    companion object {
        /** [reportCompleteClick], as the no-ads card's click records it. */
        fun handleClaim(from: AdFromSource, type: WelfareType) = reportCompleteClick(from, type)

        /** [reportClaimClick] and [reportCompleteClick] under the names the card actions use. */
        fun trackClickClaimEvent(from: AdFromSource, type: WelfareType) = reportClaimClick(from, type)

        // Logs the same event as handleClaim.
        fun trackClickContinueTaskEvent(from: AdFromSource, type: WelfareType) = reportCompleteClick(from, type)

        // Names are lowercased under Locale.ROOT so the logged value does not change with the
        // device language; for example, WelfareType.PLAY_GAME is logged as "play_game".
        fun reportClaimClick(from: AdFromSource, type: WelfareType) {
            EventAgent.logEvent("welfare_to_claim_click", Bundle().apply {
                putString(
                    "from",
                    from.name.lowercase(java.util.Locale.ROOT)
                )
                putString("type", type.name.lowercase(java.util.Locale.ROOT))
            })
        }

        fun reportCompleteClick(from: AdFromSource, type: WelfareType) {
            EventAgent.logEvent("welfare_to_complete_click", Bundle().apply {
                putString(
                    "from",
                    from.name.lowercase(java.util.Locale.ROOT)
                )
                putString("type", type.name.lowercase(java.util.Locale.ROOT))
            })
        }

        @JvmStatic
        fun openGameTask(context: Context, gameUIState: GameUIState, from: AdFromSource) {
            // A game that has already been claimed only shows the quota toast and skips everything
            // below, including the analytics.
            if (gameUIState.claimed) {
                app.toast.ToastHelper.showText(context.getString(R.string.quota_used_up), false)
            } else {
                val address = gameUIState.gameAddress
                // Without an address nothing happens, and no click is logged.
                if (address.isNullOrEmpty())
                    return
                EventAgent.logEvent("rewards_game_task_go_click", null)

                // In-app play opens the web view screen; if it fails to start, the error is
                // printed and recorded instead of being thrown to the caller.
                if (gameUIState.playGameInApp) {
                    val address = gameUIState.gameAddress
                    if (address.isNullOrEmpty())
                        Unit
                    else {
                        try {
                            selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity.start(context, address, "")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            EventAgent.recordError(e)
                        }
                    }
                } else {
                    // For external play the URL is handed to the system, and ads are preloaded for
                    // when the user comes back.
                    app.core.AppUtils.openUrl(context, gameUIState.gameAddress)
                    app.advert.AdvertHelper.preloadAds()
                }

                // Exactly one selection flag is set, the one matching the game type that was
                // launched, so WelfareManager can tell which game the user left to play.
                WelfareManager.gameSelectionState.value = gameUIState.let {
                    if (it == null) {
                        game.GameClaimState(
                            game1Selected = false,
                            game2Selected = false,
                            game3Selected = false
                        )
                    } else {
                        when (it.gameType) {
                            game.GameType.GAME1 -> {
                                game.GameClaimState(
                                    game1Selected = true,
                                    game2Selected = false,
                                    game3Selected = false
                                )
                            }

                            game.GameType.GAME2 -> {
                                game.GameClaimState(
                                    game1Selected = false,
                                    game2Selected = true,
                                    game3Selected = false
                                )
                            }

                            game.GameType.GAME3 -> {
                                game.GameClaimState(
                                    game1Selected = false,
                                    game2Selected = false,
                                    game3Selected = true
                                )
                            }
                        }
                    }

                }
                // Every launch that gets this far is logged as a PLAY_GAME completion click, under
                // whichever source the caller passed in.
                reportCompleteClick(from, WelfareType.PLAY_GAME)
            }
        }

    }

    inner class ShowFromCollector :
        FlowCollector<ShowFrom> {
        /**
         * Events with show false are ignored, so fromState keeps the last screen that actually
         * opened the dialog.
         */
        override suspend fun emit(value: ShowFrom) {
            if (value.show) {
                fromState.value = value.from
            }
        }
    }

    inner class HvlaStateCollector :
        FlowCollector<GameClaimShow> {
        /**
         * As in the other claim collectors, only showing events are copied; a hidden event never
         * closes an open dialog, since only the dismiss methods do that.
         */
        override suspend fun emit(value: GameClaimShow) {
            if (value.show) {
                hvlaStateFlow.value = value
            }
        }
    }

    inner class TrialStateCollector :
        FlowCollector<NotificationClaimShow> {
        override suspend fun emit(value: NotificationClaimShow) {
            if (value.show) {
                trialStateFlow.value = value
            }
        }
    }

    inner class TaskStateCollector :
        FlowCollector<SkinClaimShow> {
        override suspend fun emit(value: SkinClaimShow) {
            if (value.show) {
                taskStateFlow.value = value
            }

        }
    }

    inner class LoginStateCollector :
        FlowCollector<GameRetainShow> {
        /**
         * Fills the retain dialog that continueGame later resets.
         */
        override suspend fun emit(value: GameRetainShow) {
            if (value.show) {
                loginStateFlow.value = value
            }
        }
    }

    /**
     * Clears the helper's initialized and rewarded flags when the ViewModel goes away.
     */
    override fun onCleared() {
        lazyDialogState.value.let {
            it.initialized = false
            it.rewarded = false
        }
    }


}
