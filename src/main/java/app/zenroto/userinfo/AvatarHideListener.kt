/*
 * Hides the layout's animated avatar view once its animation ends or is cancelled, so a stopped
 * animation is not left on screen; start and repeat events are ignored.
 */
package app.zenroto.userinfo

import android.animation.Animator
import android.view.View
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

class AvatarHideListener(private val layout: MultiInfoLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        layout.binding.animAvatar.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        layout.binding.animAvatar.visibility = View.GONE
    }
}
