/*
 * Passes each playback-state change on to whatever listener the given PlayerHolder holds at that
 * moment; play-when-ready changes and errors are ignored.
 */
package app.playcontrol

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class ForwardingPlayerListener(
    private val state: PlayerHolder
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        state.listener?.onPlaybackStateChanged(playbackState)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlayerError(error: PlaybackException) {}
}
