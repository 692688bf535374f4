package app.skin

import app.themes.skin.SkinUiState
import kotlinx.coroutines.flow.FlowCollector
import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import selnevia.instagram.video.downloader.photo.themes.config.SkinLanguageConfig
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import selnevia.instagram.video.downloader.photo.themes.data.SkinState

private class AppDispatchers{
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
                        state = state,
                        languageConfig = languageConfigs?.get(config.skinId),
                        vipFirst = vipFirst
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
}
