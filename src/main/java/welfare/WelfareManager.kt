/*
 * Central singleton for welfare rewards. It reads persisted welfare records from a
 * DataStore-backed repository and combines each one with the welfare config in configState to
 * build a UI state flow per entry: no-ads, notification, skin, free-login and three games. Shared
 * flows carry claim-click events to whoever collects them. Actions such as extending the no-ads
 * window, refreshing the notification record, or starting, stopping and claiming games write back
 * through the repository. Many of them launch on an app-wide scope, so they keep running after the
 * calling screen is gone.
 */
package welfare

import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.edit
import claim.ClaimTimeStore
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.withTimeoutOrNull
import com.google.gson.Gson
import config.AppConfigHolder
import datastore.welfareDataStore
import app.download.EventAgent
import game.GameClaimState
import game.GameType
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLogger
import datastore.putString
import app.welfare.data.ClaimSource
import app.welfare.data.NoAdsStartEndTime
import app.welfare.data.SaveNotificationSuspend
import app.welfare.data.WelfareRepository
import app.welfare.data.WelfareType
import app.init2.AppScopeHolder
import app.skin.AppDispatchers
import app.welfare.ClaimGameTimesCoroutine
import app.welfare.RecordGameStartCoroutine
import app.welfare.RecordGameStopCoroutine
import app.welfare.data.GameClaimShow
import app.welfare.data.GameRetainShow
import app.welfare.data.NotificationClaimShow
import app.welfare.data.SkinClaimShow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import app.main.MainUiState
import app.toast.ToastHelper
import app.welfare.data.AdFromSource
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import app.welfare.ClaimNotificationCoroutine
import app.welfare.ClaimSkinCoroutine
import app.welfare.CompleteSkinShareCoroutine
import kotlinx.coroutines.coroutineScope
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import androidx.core.content.ContextCompat

object WelfareManager {

    /**
     * Seeded once from AppConfigHolder when the object is first touched; the UI flows below see a
     * new config only when something assigns a new value here.
     */
    val configState = MutableStateFlow(AppConfigHolder.get().welfareConfig())

    // ==================== DataStore ====================

    val welfareRepository = WelfareRepository(
        dataStore = AppContextHolder.a().welfareDataStore,
        gson = Gson(),
    )

    // ==================== 点击领取事件 ====================

    // 通知领取事件
    val notificationClaimEvents = MutableSharedFlow<Boolean>()

    // Skin 领取事件
    val skinClaimEvents = MutableSharedFlow<GameRetainShow>()

    // Game1
    val game1ClaimEvents = MutableSharedFlow<GameClaimShow>()

    // Game2
    val game2ClaimEvents = MutableSharedFlow<NotificationClaimShow>()

    // Game3
    val game3ClaimEvents = MutableSharedFlow<SkinClaimShow>()

    /**
     * Each game UI flow reads its own flag from this one state, so changing any flag makes all
     * three game flows emit again.
     */
    val gameSelectionState = MutableStateFlow(GameClaimState(false, false, false))

    // ==================== Home UI 状态 ====================

    /** 无广告时间窗口（起止时间） */
    val serverTimeFlow = welfareRepository.noAdsStartEndTimeFlow()
    val noAdsFlow = welfareRepository.noAdsStateFlow()
    /**
     * In-memory flag that starts false and is not persisted here; it feeds isVipOrNoAdsFlow.
     */
    val noAdsFlow4Claim = MutableStateFlow(false)

    /** 上次记录时间 */
    val claimTimeStore = ClaimTimeStore(serverTimeFlow)

    // ==================== Home UI 状态 ====================

    /** NoAds 领取入口 UI 状态 */
    val noAdsUIFlow = combine(noAdsFlow, noAdsFlow4Claim, serverTimeFlow, configState) { state, inWindow, noAdsStartEndTime, config ->
        state.toUIState(config?.welfareNoAds, noAdsStartEndTime.contains(System.currentTimeMillis()))
    }.stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, null)

    // ==================== Welfare UI 状态 ====================

    /** Notification */
    val notificationUIFlow = welfareRepository.notificationStateFlow().combine(configState) { state, config ->
        // 已领取的通知不再展示
        val uiState = state.toUIState(config?.welfareNotification)
        // Maps a claimed entry to null so the card disappears; a null from toUIState, such as when
        // no config is given, also passes through as null.
        if (uiState != null && uiState.claimed) null else uiState
    }

    /** Skin */
    val skinUIFlow = combine(
        welfareRepository.skinStateFlow(),
        configState,
        AppDispatchers.skinListFlow
    ) { state, config, skinList ->
        // 皮肤配置在有效期内、有分享图、非免费且未被领取时才返回
        val resultSkin = state.toUIState(config?.welfareSkin)
        // If no skin in the list matches, targetConfig stays null, and canClickTab below becomes
        // false.
        val targetConfig = skinList.firstOrNull { it.skinId == resultSkin?.skinId }

        // The == true test makes a missing targetConfig count as invalid, and it lets the next
        // lines use targetConfig without a null check.
        val canClickTab = (targetConfig?.isInValidPeriod() == true)
                && targetConfig.skinRes.shareImg.isNotEmpty()
                && !targetConfig.freeForUse
                && resultSkin?.claimed != true

        // For example, a skin that is in its valid period and has a share image, but is
        // freeForUse, yields null here even if it is unclaimed.
        if (canClickTab) resultSkin else null
    }

    /** LoginFree */
    val loginFreeUIFlow = combine(
        welfareRepository.loginFreeStateFlow(),
        welfareRepository.loginFreeCountFlow(),
        configState
    ) { state, loginFreeNum, config ->
        state.toUIState(config?.welfareNoLogin, loginFreeNum)
    }

    /** Game1 */
    val game1UIFlow = combine(
        welfareRepository.gameStateFlow(GameType.GAME1),
        configState,
        gameSelectionState
    ) { state, config, selectionState ->
        state.toUIState(GameType.GAME1, config?.welfareGame1, selectionState.game1Selected)
    }

    /** Game2 */
    val game2UIFlow = combine(
        welfareRepository.gameStateFlow(GameType.GAME2),
        configState,
        gameSelectionState
    ) { state, config, selectionState ->
        state.toUIState(GameType.GAME2, config?.welfareGame2, selectionState.game2Selected)
    }

    /** Game3 */
    val game3UIFlow = combine(
        welfareRepository.gameStateFlow(GameType.GAME3),
        configState,
        gameSelectionState
    ) { state, config, selectionState ->
        state.toUIState(GameType.GAME3, config?.welfareGame3, selectionState.game3Selected)
    }

    // ==================== VIP / NoAds ====================

    @JvmField val vipFlag = MutableStateFlow(false)
    /**
     * Emits true if either the purchase flow or noAdsFlow4Claim is true; nothing is emitted until
     * the purchase flow has produced its first value.
     */
    val isVipOrNoAdsFlow = noAdsFlow4Claim.combine(purchase.getProductFlow()) { noAds, isVIP ->
        isVIP || noAds
    }

    var claimCounter = 0

    // ==================== NoAds Counter ====================
    suspend fun recordNoAdsWindow(validMins: Int) {
        // Reads the stored window once; later changes to it do not affect this call.
        val current = welfareRepository.noAdsStartEndTimeFlow().first()
        val now = System.currentTimeMillis()
        // 在当前窗口结束时间（不早于现在）的基础上延长 validMins 分钟
        val extendFrom = if (current.endTime < now) now else current.endTime
        val startTime = now
        // For example, with validMins = 30 and the current window ending 10 minutes from now, the
        // new end is now + 40 minutes; if the window already ended, it is now + 30 minutes. The
        // start is always reset to now.
        val endTime = 60_000 * validMins + extendFrom

        // Stores the new window as a JSON-encoded NoAdsStartEndTime under this key, replacing the
        // previous value.
        welfareRepository.dataStore.putString(
            "no_ads_start_end_time",
            welfareRepository.gson.toJson(NoAdsStartEndTime(startTime, endTime)),
        )

        AppLogger.instance.tag("welfare_tag")
        // Logs the point the extension was counted from and the new end time.
        AppLogger.instance.log(PurchaseScopeHolder(extendFrom, endTime))
    }

    suspend fun awaitNotificationEnabled(): Boolean {
        // Gives up after 3 seconds; the resulting null, like a false result, is turned into false
        // by the == true check.
        return withTimeoutOrNull(3000L) {
            val context = AppContextHolder.a()
            // Below Android 13 there is no runtime notification permission, so it counts as
            // granted.
            val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED
            if (granted) {
                // Even with the permission granted, the user can still have the app's
                // notifications switched off, so this check decides the result.
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else false
        } == true
    }

    // 判断是否存在上次领取记录
    fun hasLastClaimTime(): Boolean = claimTimeStore.lastClaimTime.value > 0

    // ==================== Notification Counter ====================

    /**
     * 检查通知权限并刷新通知状态
     */
    @JvmStatic
    fun checkNotificationPermissionAndRefresh() {
        // Fire-and-forget: the caller gets no result, and the work runs on the app-wide scope.
        AppScopeHolder.appScope.launch {
            val state = welfareRepository.notificationStateFlow().first()
            if (state.claimed) return@launch // 已领取，不再刷新

            // The runtime permission is checked only on Android 13 and later; older versions go
            // straight to the enabled check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val granted = ContextCompat.checkSelfPermission(
                    AppContextHolder.a(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                )

                if (granted != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    return@launch
                }
            }

            val context = AppContextHolder.a()
            // On Android 13 and later this point is reached only when the permission is granted.
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

            if (isEnabled) {
                // Writes the updated copy through SaveNotificationSuspend only when notifications
                // are enabled; if they are off, nothing is written and the record keeps its old
                // values.
                welfareRepository.dataStore.edit(
                    SaveNotificationSuspend(welfareRepository, state.copy(false, true))
                )
            }
        }
    }

    // ==================== 其他入口 ====================

    /** The repository under the name the start code passes to the SharedPreferences migration. */
    val welfareDataStore: WelfareRepository
        get() = welfareRepository

    /** Free-login times left; the parse-failed dialog offers the free-login task only at 0. */
    val rewardCount: Int
        get() = claimIndex

    /** The free-login entry's UI state, null until the config names it. */
    val loginFreeState: StateFlow<LoginFreeUIState?> =
        loginFreeUIFlow.stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, null)

    /**
     * The parse-failed dialog's free-login entry: with daily quota left it opens the welfare sheet
     * with the free-login card first; without, it only says the quota is used up.
     */
    fun claimLoginFree(type: String, quota: Int) {
        // The click is logged before the quota check, so clicks are counted on both paths.
        EventAgent.logEvent("parse_failed_dialog_welfare_click", Bundle().apply { putString("type", type) })
        if (quota > 0) {
            // Requests that the welfare sheet be shown and tags the request with the parse-fail
            // source.
            MainUiState.showFromState.value = ShowFrom(true, AdFromSource.FROM_PARSE_FAIL)
        } else {
            ToastHelper.showResText(R.string.quota_used_up)
        }
    }

    // ==================== Game Counter ====================
    var claimIndex = 0

    fun claimGameReward(gameState: GameUIState) {
        AppScopeHolder.appScope.launch { RecordGameStartCoroutine(gameState).invoke() }
    }

    fun claimGameIfAvailable(gameState: GameUIState) {
        // For example, with claimTime 1, completeTimes 3 and totalDailyClaimTime 2, a claim is
        // launched; at claimTime 2 the daily limit stops it and nothing happens.
        if(gameState.claimTime < gameState.completeTimes && gameState.claimTime < gameState.totalDailyClaimTime) {
            // The ClaimGameTimesCoroutine object is passed directly as the launch block and runs
            // on the app-wide scope.
            AppScopeHolder.appScope.launch(block = ClaimGameTimesCoroutine(gameState))
        }
    }

    fun refreshGameState(gameState: GameUIState) {
        // Recording the stop is fire-and-forget on the app-wide scope, as is recording the start
        // in claimGameReward.
        AppScopeHolder.appScope.launch { RecordGameStopCoroutine(gameState).invoke() }
    }

    // ==================== 领取 ====================

    suspend fun claimNotificationAward(state: NotificationUIState) {
        // coroutineScope lets the claim start child coroutines; this call returns only after all
        // of them finish, or rethrows if one fails.
        coroutineScope { ClaimNotificationCoroutine(state).invoke(this) }
    }

    suspend fun claimSkinAward(state: SkinWelfareUIState) {
        // Runs in the caller's coroutine and suspends until the claim is done, so cancelling the
        // caller also cancels the claim.
        ClaimSkinCoroutine(state).invoke()
    }

    // Runs when the skin share finishes, off the caller's scope.
    fun completeSkinTask(state: SkinWelfareUIState) {
        // Only the skin id is passed to the share-completion step.
        AppScopeHolder.scope.launch { CompleteSkinShareCoroutine(state.skinId).invoke() }
    }

    fun logClaimSuccess(from: ClaimSource, welfareType: WelfareType) {
        EventAgent.logEvent(
            "welfare_claim_success",
            Bundle().apply {
                putString("from", from.name.lowercase(Locale.ROOT))
                putString("type", welfareType.name.lowercase(Locale.ROOT))
            },
        )
    }

}
