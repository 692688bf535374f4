/*
 * Loads a URL into an ExoPlayer from a coroutine. Empty URLs are skipped, and hasError is set when
 * setting the item or preparing throws.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class PreparePlayerJob(private val url: String, private val player: ExoPlayer, private val hasError: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (url.isEmpty()) return

        try {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        } catch (e: Exception) {
            hasError.value = true
        }
    }
}
