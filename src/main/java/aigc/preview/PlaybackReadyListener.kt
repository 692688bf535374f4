package aigc.preview

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlaybackReadyListener(
    val player: ExoPlayer,
    val isReady: MutableState<Boolean>
) : Player.Listener {
    /**
     * This runs on every transition into STATE_READY, including after rebuffering. Playback itself
     * follows the player's playWhenReady, which the page's pause clears.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            isReady.value = true
        }
    }
}
