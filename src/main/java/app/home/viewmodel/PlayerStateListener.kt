/*
 * When media3 reports STATE_READY (3) and the player is not playing, starts playback. It first
 * re-prepares if the player now reports STATE_IDLE (1).
 */
package app.home.viewmodel

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerStateListener(private val player: ExoPlayer) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 3) {
            if (!player.isPlaying) {
                if (player.playbackState == 1) {
                    player.prepare()
                }
                player.play()
            }
        }
    }
}
