/*
 * Walks each emitted skin list in order and asks ResManager for every skin's share image and small
 * preview, one after another.
 */
package app.skin

import app.preload.ResManager
import app.themes.skin.SkinUiState
import kotlinx.coroutines.flow.FlowCollector

/** Collector of skinInitLoadLambda — warms the ResManager cache for each skin. */
internal object SkinInitLoadCollector : FlowCollector<List<SkinUiState>> {
    override suspend fun emit(value: List<SkinUiState>) {
        prefetchPreviews(value)
    }

    private suspend fun prefetchPreviews(list: List<SkinUiState>) {
        list.forEach {
            // The returned files are discarded; the calls are made only for their caching effect.
            ResManager.getCachedFile(it.skinRes.shareImg)
            ResManager.getCachedFile(it.skinRes.previewSmall)
        }
    }
}
