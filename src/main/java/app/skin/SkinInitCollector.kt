/*
 * Plays two roles: as a collector of booleans it stores the has-new-skin flag, and when invoked it
 * follows SkinManager.activeSkinFlow and hands each active skin to a private preloader. The
 * preloader updates the guide dialog flag and warms the Coil cache with the skin's images.
 */
package app.skin

import app.main.MainUiState
import app.preload.ResManager
import app.themes.skin.SkinUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * Collector of skinInitLambda — persists a flag when new skins were detected. Launched at app start,
 * it follows the active skin instead ([collectActiveSkin]).
 */
class SkinInitCollector : FlowCollector<Boolean>, suspend (CoroutineScope) -> Unit {
    override suspend fun emit(value: Boolean) {
        // False values are ignored, so this only ever sets the flag to true and never clears it.
        if (value) {
            AppDispatchers.themeSkinDataStore.saveHasNewSkin(true)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = collectActiveSkin()

    /**
     * 收集当前激活皮肤变化
     */
    suspend fun collectActiveSkin() {
        SkinManager.activeSkinFlow.collect(SkinPreloadCollector)
    }

    // 预加载皮肤资源
    private object SkinPreloadCollector : FlowCollector<SkinUiState?> {
        override suspend fun emit(value: SkinUiState?) = preloadSkinImages(value)
        suspend fun preloadSkinImages(skin: SkinUiState?) {
            AppLogger.i("SkinManager")
            AppLogger.a { "active skin: $skin" }
            // Set on every emission before any preloading, so a null skin hides the guide dialog
            // and any non-null skin shows it.
            MainUiState.showGuideDialog.value = skin != null
            if (skin != null) {
                skin.skinRes.let { res ->
                    // 预加载皮肤资源（背景图、图标等）
                    ResManager.preloadToCoilCache(
                        listOf(
                            res.downloadBg,
                            res.downloadIcon,
                            res.previewBig,
                            res.previewSmall,
                            res.homeBg,
                            res.homeIcon,
                            res.buttonBgImage
                        )
                    )
                }
            }
        }
    }
}
