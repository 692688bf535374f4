/*
 * A full-width popup with no background and no focus that fades its content in from the bottom,
 * logs a show event and schedules its own dismissal 6 seconds after it is constructed. Taps on the
 * content go through a tracked click listener to HistoryClickListener. dismiss() cancels the
 * pending timer and plays a fade-out. The window itself is closed only when that animation ends,
 * so the content stays visible while it fades.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import app.download.EventAgent
import app.ui.binding.PopupAlreadyLayoutBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App

class AlreadyExistPopup(val context: Context) : PopupWindow(context) {
    val binding = PopupAlreadyLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept in a field so that dismiss() can remove this same instance from the handler.
     */
    val dismissRunnable = DismissRunnable(this)

    init {
        contentView = binding.root
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(null)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The timer starts at construction, not when the popup is shown, so any delay before
        // showing shortens its visible time.
        App.mainHandler.postDelayed(dismissRunnable, 6000L)

        binding.popupContent.let {
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_bottom_dialog))
            EventAgent.logEvent("link_ready_exist_popup_show", null)
            ThemeUtils.setTrackedClickListener(500, HistoryClickListener(this@AlreadyExistPopup), it)
        }
    }

    override fun dismiss() {
        // Removing the callback stops the timer from starting a second fade-out after a manual
        // dismiss.
        App.mainHandler.removeCallbacks(dismissRunnable)
        // Stops a fade-in that may still be running so the fade-out starts at once.
        binding.popupContent.clearAnimation()
        val anim = AnimationUtils.loadAnimation(context, R.anim.fade_out_bottom_dialog)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Calls PopupWindow's dismiss directly. Calling dismiss() here would re-enter this
                // override and restart the fade-out.
                super@AlreadyExistPopup.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.popupContent.startAnimation(anim)
    }

}
