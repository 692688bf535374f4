package app.skin

import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the valid [SkinConfig]s of each list; a null list stays null.
 */
internal class ValidConfigFilter(
    private val downstream: FlowCollector<List<SkinConfig>?>
) : FlowCollector<List<SkinConfig>?> {
    override suspend fun emit(value: List<SkinConfig>?) {
        // An all-invalid list goes downstream empty, not null, and valid configs keep their order.
        downstream.emit(value?.filter { it.isValidConfig() })
    }
}
