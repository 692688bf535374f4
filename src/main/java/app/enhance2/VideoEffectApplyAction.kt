/*
 * Applies a filter's effect list to the preview player and stamps lastPlayTimestamp on the view
 * model. It resumes playback only when autoPlay is set and the player is not already playing.
 */
package app.enhance2

import androidx.media3.common.Effect
import androidx.media3.exoplayer.ExoPlayer

/**
 * Puts a filter's effects on the preview player. [timeOfPlay] is how long the apply waited (to let
 * a clip near its end loop first, or a burst of taps settle); [playDelta] is how much of the clip
 * was left when it was asked for.
 */
class VideoEffectApplyAction(
    private val mediaItems: List<Effect>,
    private val exoPlayer: ExoPlayer,
    private val autoPlay: Boolean,
    private val timeOfPlay: Long,
    private val viewModel: VideoEnhanceViewModel,
    private val playDelta: Long,
) : () -> Unit {
    override fun invoke() {
        // setVideoEffects replaces the player's whole effect list, so an empty list clears the
        // current filter.
        exoPlayer.setVideoEffects(mediaItems)
        viewModel.lastPlayTimestamp = System.currentTimeMillis()
        if (autoPlay && !exoPlayer.isPlaying) {
            exoPlayer.play()
        }
    }
}
