/*
 * Records the chosen effect's download URL in the view model's applied set. Then, if effects for
 * it are already cached, it waits 600 ms and hands that list to the result action on the main
 * thread.
 */
package app.enhance2

import androidx.media3.common.Effect
import app.download.results.VideoEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CreateFilterEffectJob(
    private val viewModel: AdjustViewModel,
    private val effectModel: VideoEffect,
    private val onResult: ListInsertAction,
) {
    suspend fun run() {
        runCatching {
            viewModel.appliedEffects.update {
                it + effectModel.downloadUrl
            }
            // On a cache miss the job ends here, so nothing is delivered, but the URL stays
            // recorded.
            val effects = viewModel.listCache[effectModel] ?: return@runCatching
            delay(600)
            withContext(Dispatchers.Main) {
                FilterEffectDelivery(onResult, effects).run()
            }
        }
    }

    class FilterEffectDelivery(
        private val onResult: ListInsertAction,
        private val effects: List<Effect>
    ) {
        suspend fun run() {
            onResult.invoke(effects)
        }
    }
}
