/*
 * Shows an animator's current integer value as loading text in the startup screen's title.
 */
package app.callback2

import android.animation.ValueAnimator
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

class LoadingTextUpdater(private val activity: StartupActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must emit Int values, or this cast throws.
        activity.binding.titleView.setText(activity.getString(R.string.loading_xx, animator.animatedValue as Int))
    }
}
