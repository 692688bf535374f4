/*
 * Custom frame that inflates the video controls layout into itself at construction. It holds an
 * optional player control reference and a repeating rotation for the avatar frame. It also picks
 * the speed button icon that matches a given playback speed.
 */
package selnevia.instagram.video.downloader.photo.zenroto.infolayout

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil

import app.ui.binding.VideoControlsBinding

import app.playcontrol.SpeedBottomSheet

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView

class MusicInfoLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var playerControl: PlayerControlView? = null

    /**
     * Inflated with attach set to true, so the controls become children of this frame as soon as
     * it is built.
     */
    val binding: VideoControlsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_controls, this, true)

    /**
     * One full turn every 20 seconds, repeated forever at a constant rate. It is only built here,
     * not started.
     */
    var rotateAnimation: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.avatarFrame, View.ROTATION, 0f, 360f)
            .setDuration(20000).also {
                it.repeatCount = ObjectAnimator.INFINITE
                it.interpolator = LinearInterpolator()
            }

    fun setSpeed(speed: Float) {
        // Speeds are matched by exact float equality. A value missing from SPEEDS falls back to
        // the 1.0 icon, and if several entries match, the first one wins.
        val allSpeed = SpeedBottomSheet.SPEEDS.filter { it.speed == speed }
        if (allSpeed.isEmpty()) {
            binding.speedButton.setImageResource(R.drawable.ic_speed_1_0)
            return
        }
        binding.speedButton.setImageResource(allSpeed.first().iconRes)
    }

}
