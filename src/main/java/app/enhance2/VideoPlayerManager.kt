/*
 * Mirrors an ExoPlayer's state into StateFlows for Compose and offers play controls that do
 * nothing until the page assigns player. Only onIsPlayingChanged writes a flow here. For
 * playingState to follow the player, this listener must be added to that player.
 */
package app.enhance2

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the video enhance page's player: whether it plays, where it is, how long the video is,
 * and its repeat mode. The page builds the player and hands it over; [scope] runs the jobs that
 * follow it.
 */
class VideoPlayerManager(val scope: CoroutineScope, val context: Context) : Player.Listener {
    var player: ExoPlayer? = null

    /** Makes the data sources the player reads the video through (files and content uris). */
    val dataSourceFactoryProvider: () -> DataSource.Factory = { DefaultDataSource.Factory(context) }

    val repeatModeState = MutableStateFlow(Player.REPEAT_MODE_ONE)
    val playingState = MutableStateFlow(false)
    val positionState = MutableStateFlow(0L)
    val durationState = MutableStateFlow(0L)

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playingState.value = isPlaying
    }

    /** Pauses a playing video; otherwise plays it, from the start once it has ended. */
    fun togglePlayPause() {
        // Before the page assigns a player, the toggle is ignored.
        val current = player ?: return
        if (current.isPlaying) {
            current.pause()
        } else {
            // Calling play on a player that has ended does not start it over, so it seeks to the
            // start first.
            if (current.playbackState == Player.STATE_ENDED) current.seekTo(0)
            current.play()
        }
    }

    /** Plays the video again from its start. */
    fun restart() {
        val current = player ?: return
        current.seekTo(0)
        current.play()
    }
}
