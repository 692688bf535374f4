/*
 * Loads videoUrl into the player and starts preparing it, and does nothing for an empty URL. Any
 * error is swallowed, so the player simply never becomes ready and the cover stays.
 */
package aigc.preview

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

class TemplatePlayerPreparer(
    private val videoUrl: String,
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (videoUrl.isNotEmpty()) {
            try {
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                player.prepare()
            } catch (e: Throwable) {
            }
        }
    }
}
