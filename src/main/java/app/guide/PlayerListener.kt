/*
 * Copies ExoPlayer callbacks into Compose MutableState flags so that the UI recomposes as playback
 * changes. The caller builds it with the player and the state holders, then registers it with
 * addListener. Most callbacks only write flags, but reaching READY also starts playback and calls
 * the optional hook.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer

class PlayerListener(
    private val player: ExoPlayer,
    private val onPlayerReady: ((Player) -> Unit)?,
    private val isBuffering: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val isReady: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlayingNow: Boolean) {
        isPlaying.value = isPlayingNow
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only BUFFERING and READY are handled, so IDLE and ENDED leave every flag as it was, and
        // isReady stays true once it is set.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                isBuffering.value = true
            }
            Player.STATE_READY -> {
                isBuffering.value = false
                hasError.value = false
                isReady.value = true
                player.play()
                onPlayerReady?.invoke(player)
            }
            else -> {}
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        isBuffering.value = false
        hasError.value = true
    }
}
