/*
 * Merges each non-empty config list with the stored skin states and saves the result when it
 * differs. New skin ids raise AppDispatchers.skinInitState.
 */
package app.skin

import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import kotlinx.coroutines.flow.first
/** Downstream collector of [skinInitStateLambda] — syncs DataStore with the incoming config list. */
internal object SkinInitStateCollector : FlowCollector<List<SkinConfig>?> {
    override suspend fun emit(value: List<SkinConfig>?) {
        syncSkinConfigs(value)
    }

    private suspend fun syncSkinConfigs(list: List<SkinConfig>?) {
        if (list.isNullOrEmpty()) return

        val storedSkins: List<SkinState> = AppDispatchers.themeSkinDataStore.skinFlow.first()
        val storedMap = storedSkins.associateBy { it.skinId }
        // The result follows the config order, keeping stored states by id and creating missing
        // ones. For example, stored [A, B] and configs [B, C] give [stored B, new C], so A is
        // dropped.
        val updatedSkins: List<SkinState> = list.map { config ->
            storedMap[config.skinId] ?: SkinState.fromConfig(config)
        }

        val addedSkins = updatedSkins.filter { updated ->
            storedSkins.none { existing -> existing.skinId == updated.skinId }
        }

        if (addedSkins.isNotEmpty()) {
            addedSkins.forEach {
                AppLogger.i("SkinManager")
                AppLogger.a { "new skin: ${it.skinId}" }
            }
            AppDispatchers.skinInitState.value = true
        }

        // List equality is order-sensitive, so a reorder alone still triggers a save, while
        // identical lists skip the write.
        if (storedSkins == updatedSkins) return

        AppDispatchers.themeSkinDataStore.saveSkinList(ArrayList(updatedSkins))
    }
}
