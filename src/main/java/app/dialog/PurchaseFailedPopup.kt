/*
 * Shows a full-width, bottom-anchored card that fades in and closes on its own after six seconds.
 * Any dismissal, timed or from the card's click handler, goes through the overridden dismiss().
 * That method cancels the pending timer and plays a fade-out. When the animation ends, the window
 * is removed through finishDismiss and superDismiss.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import app.handler.PopupClickHandler
import app.ui.binding.CardBindingBase
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App

class PurchaseFailedPopup(
    val activity: Activity
) : PopupWindow(activity) {

    val binding: CardBindingBase = CardBindingBase.inflate(LayoutInflater.from(activity))

    val dismissRunnable = Runnable { dismiss() }

    init {

        contentView = binding.root
        // The popup is neither focusable nor outside-touchable, so it does not take input focus
        // from the activity.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Timed auto-close. dismiss() removes this callback so it cannot start a second fade-out
        // later.
        App.mainHandler.postDelayed(dismissRunnable, 6000)

        binding.cardView.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.fade_in_bottom_dialog
                )
            )
            ThemeUtils.setTrackedClickListener(
                500,
                PopupClickHandler(this@PurchaseFailedPopup, 1),
                this
            )
        }
    }

    override fun dismiss() {

        // Needed when the card is closed before the six seconds pass; otherwise the runnable would
        // later run dismiss() again.
        App.mainHandler.removeCallbacks(dismissRunnable)

        binding.apply {
            cardView.clearAnimation()
            // The window stays attached until this fade-out finishes, so the card stays visible
            // while it animates out.
            cardView.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.fade_out_bottom_dialog).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation) {
                            finishDismiss(this@PurchaseFailedPopup)
                        }

                        override fun onAnimationRepeat(animation: Animation) = Unit

                        override fun onAnimationStart(animation: Animation) = Unit
                    })
                }
            )
        }

    }

    companion object {

        @JvmStatic
        fun finishDismiss(purchaseFailedPopup: PurchaseFailedPopup) {
            purchaseFailedPopup.superDismiss()
        }
    }

    /**
     * Reaches PopupWindow.dismiss directly. Calling the overridden dismiss() from the animation
     * listener would start another fade-out instead of closing.
     */
    private fun superDismiss() = super.dismiss()
}
