package app.skin

import app.themes.skin.SkinUiState
import app.themes.skin.ThemeSkinDataStore
import config.AppConfigHolder
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import purchase.isPremiumFlow
import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import selnevia.instagram.video.downloader.photo.themes.config.SkinLanguageConfig
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import selnevia.instagram.video.downloader.photo.themes.data.SkinState

object AppDispatchers {
    /**
     * 合并皮肤状态列表与皮肤配置列表
     */
    class SkinStateListCombiner {
        fun combine(stateList: List<SkinState>, configList: List<SkinConfig>?): List<SkinState> {
            // A null or empty config list gives an empty result even when states exist, and states
            // without a matching config are dropped.
            if (configList.isNullOrEmpty()) return emptyList()

            // 建立ID到状态的映射表
            val stateMap = stateList.associateBy { it.skinId }

            // 根据配置列表生成最终状态列表
            return configList.map { config ->
                stateMap[config.skinId] ?: SkinState.fromConfig(config)
            }
        }
    }

    /**
     * 合并皮肤配置列表、多语言配置与皮肤状态列表为排序后的界面状态列表
     */
    class SkinUiStateListCombiner {
        operator fun invoke(
            skinConfigs: List<SkinConfig>?,
            languageConfigs: Map<String, SkinLanguageConfig>?,
            skinStates: List<SkinState>,
            vipFirst: Boolean
        ): List<SkinUiState> {
            // Invalid configs are dropped, and null configs give an empty list; firstOrNull takes
            // the first state for a repeated skinId, unlike combine.
            return skinConfigs
                ?.filter { it.isValidConfig() }
                ?.map { config ->
                    val state = skinStates.firstOrNull { it.skinId == config.skinId }
                        ?: SkinState.fromConfig(config)
                    config.toUIState(
                        skinState = state,
                        skinLanguageConfig = languageConfigs?.get(config.skinId),
                        isVip = vipFirst
                    )
                }
                ?.sortedWith(
                    SkinUiComparator(vipFirst)
                ) ?: emptyList()
        }

        /**
         * Lower rank sorts first: the in-use skin is 0, a skin in its new period is 1, then unlock
         * type; vipFirst moves VIP from 5 to 2, and unknown types are 6.
         */
        class SkinUiComparator(private val vipFirst: Boolean) : Comparator<SkinUiState> {
            override fun compare(o1: SkinUiState, o2: SkinUiState): Int {
                fun rank(skin: SkinUiState): Int {
                    return when {
                        skin.isInUsed -> 0
                        skin.newPeriod?.isInPeriod() == true -> 1
                        vipFirst -> when (skin.skinType) {
                            UnlockType.VIP -> 2
                            UnlockType.FREE -> 3
                            UnlockType.SHARE -> 4
                            UnlockType.AD -> 5
                            else -> 6
                        }

                        else -> when (skin.skinType) {
                            UnlockType.FREE -> 2
                            UnlockType.SHARE -> 3
                            UnlockType.AD -> 4
                            UnlockType.VIP -> 5
                            else -> 6
                        }
                    }
                }
                // sortedWith is stable, so skins of equal rank keep their config order.
                return compareValues(rank(o1), rank(o2))
            }
        }
    }

    /**
     * 当前激活皮肤 Flow 扩展（SkinManager）
     */
    class ActiveSkinFlowCollector(private val downstream: FlowCollector<SkinUiState?>) :
        FlowCollector<List<SkinUiState>> {
        /**
         * Emits null when no skin is in use.
         */
        override suspend fun emit(value: List<SkinUiState>) =
            downstream.emit(value.firstOrNull { it.isInUsed })
    }

    /**
     * 需要展示通知的皮肤 Flow 扩展（SkinManager）
     */
    class AvailableSkinFlowCollector(private val downstream: FlowCollector<SkinUiState?>) :
        FlowCollector<List<SkinUiState>> {
        /**
         * Emits the first skin that is unnotified, in its valid period and set to notify, or null
         * when none is.
         */
        override suspend fun emit(value: List<SkinUiState>) =
            downstream.emit(value.firstOrNull { !it.isNotifyShowed && it.isInValidPeriod() && it.showNotify })
    }

    /*
     * The skin manager's state (log tag "SkinManager"): the configs of remote config, the states
     * saved in the theme DataStore, and the UI states built from both.
     */

    /** The saved skin states and the new-skin flag, in the theme DataStore that ThemeManager opens. */
    val themeSkinDataStore: ThemeSkinDataStore
        get() = ThemeManager.settingsStore

    /** The skin configs of remote config ("skin_config"); null until remote config has answered. */
    val skinConfigList = MutableStateFlow<List<SkinConfig>?>(null)

    /** Turns true when a config names a skin that no saved state knew yet. */
    val skinInitState = MutableStateFlow(false)

    /** The saved skin states, one per skin id. */
    val skinStateFlow: Flow<List<SkinState>>
        get() = themeSkinDataStore.skinFlow

    /**
     * Every valid skin as UI state, in display order; a VIP user sees the VIP skins first and may
     * use them all.
     */
    val skinListFlow: Flow<List<SkinUiState>> by lazy {
        combine(skinConfigList, skinStateFlow, isPremiumFlow) { configs, states, vip ->
            SkinUiStateListCombiner()(configs, AppConfigHolder.get().skinLanguageConfig(), states, vip)
        }
    }
    val skinsFlow: Flow<List<SkinUiState>> get() = skinListFlow
    val skinConfigFlow: Flow<List<SkinUiState>> get() = skinListFlow
    val skinStateList: Flow<List<SkinUiState>> get() = skinListFlow

    /** The skin in use, or null when the app shows the plain light or dark theme. */
    val skinState: Flow<SkinUiState?> = flow { skinListFlow.collect(ActiveSkinFlowCollector(this)) }
    val activeSkinFlow: Flow<SkinUiState?> get() = skinState
    val skinSetFlow: Flow<SkinUiState?> get() = skinState
    val validSkinFlow: Flow<SkinUiState?> get() = skinState

    /** The skin in use once it may no longer be used (its unlocked days have run out), else null. */
    val expiredSkinFlow: Flow<SkinUiState?> = flow { skinState.collect { emit(it?.takeIf { skin -> !skin.freeForUse }) } }

    /** The first skin to announce: set to notify, in its valid period and not announced yet. */
    val notifySkinFlow: Flow<SkinUiState?> = flow { skinListFlow.collect(AvailableSkinFlowCollector(this)) }

    /** Clears the new-skin flag once the skin page has been seen. */
    suspend fun clearSkinFlag() = ClearSkinFlagCoroutine()()

    /** Unlocks a skin claimed as a welfare reward: its unlock time starts now. */
    suspend fun awaitSkin(skinId: String) {
        updateSkinState(skinId) { it.copy(unlockTime = System.currentTimeMillis()) }
    }

    /**
     * Puts the skin in use, in place of any other. An ad or share skin that is not unlocked (or
     * whose days have run out) counts as unlocked from now: the callers apply it only once the ad
     * was watched or the skin shared. The app is then recreated in the skin's theme mode.
     */
    suspend fun applySkin(skin: SkinUiState, from: String) {
        AppLogger.i("SkinManager")
        AppLogger.a { "apply skin ${skin.skinId} from $from" }
        val unlock = !skin.freeForUse && (skin.skinType == UnlockType.AD || skin.skinType == UnlockType.SHARE)
        // A VIP skin stays locked for a user without VIP.
        if (!skin.freeForUse && !unlock) return
        val states = skinStateFlow.first()
        val updated = states.map {
            when {
                it.skinId == skin.skinId ->
                    it.copy(inUsed = true, unlockTime = if (unlock) System.currentTimeMillis() else it.unlockTime)
                it.inUsed -> it.copy(inUsed = false)
                else -> it
            }
        }
        themeSkinDataStore.saveSkinList(updated)
        ThemeManager.changeTheme(skin.supportTheme, true)
    }

    /** Marks the skin's announcement as shown, so it is not announced again. */
    suspend fun markNotifyShowed(skinId: String) {
        updateSkinState(skinId) { it.copy(isNotifyShowed = true) }
    }

    private suspend fun updateSkinState(skinId: String, change: (SkinState) -> SkinState) {
        val states = skinStateFlow.first()
        if (states.none { it.skinId == skinId }) return
        themeSkinDataStore.saveSkinList(states.map { if (it.skinId == skinId) change(it) else it })
    }
}
