/*
 * Polls the manager's player every 200 ms and writes its position and duration into the manager's
 * states until the scope is cancelled.
 */
package playback

import app.enhance2.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/** Reads the player's position and duration five times a second, for as long as its scope lives. */
class PlayerProgressJob(
    private val manager: VideoPlayerManager,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            manager.player?.let { player ->
                manager.positionState.value = player.currentPosition
                // A negative duration becomes 0, so the state never holds a negative value.
                manager.durationState.value = player.duration.coerceAtLeast(0L)
            }
            // delay also ends the loop on cancellation, because it throws CancellationException.
            delay(200)
        }
    }
}
