/*
 * Copies repeat modes from the manager's flow to its player as they arrive.
 */
package playback

import app.enhance2.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Puts each repeat mode the manager is given on its player. */
class PlayerEventsJob(
    private val manager: VideoPlayerManager,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each mode goes to whichever player exists at that moment. A mode that arrives while the
        // player is null is not applied.
        manager.repeatModeState.collect { mode ->
            manager.player?.repeatMode = mode
        }
    }
}
