/*
 * Dropdown menu popup that offers sort and multi-select; each choice reports a ListMode to the
 * listener and then closes the popup. Opening and closing both play a corner animation chosen by
 * the default locale's layout direction. dismiss only starts the exit animation, and the window is
 * really removed by finishDismiss 145 ms later. DelayedTask with tag 0 also calls finishDismiss
 * directly.
 */
package app.ui.actions

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.LAYOUT_DIRECTION_RTL
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import click.throttle.setTrackedClickListener
import instagram.video.downloader.story.saver.ig.R
import instagram.video.downloader.story.saver.ig.databinding.DownloadOperatePopupLayoutBinding
import java.util.Locale
import com.blankj.utilcode.util.SizeUtils

class DownloadOperatePopup(val context: Context, val listener: (ListMode) -> Unit) : PopupWindow(context) {

    init {
        val bi = DownloadOperatePopupLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = bi.root
        width = SizeUtils.dp2px(220f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(null)
        // The listener runs before dismiss, so it is called while the popup is still showing and
        // before the exit animation starts.
        setTrackedClickListener(500, {
            listener(ListMode.SORT)
            dismiss()
        }, bi.clSort)
        setTrackedClickListener(500, {
            listener(ListMode.MULTI_SELECT)
            dismiss()
        }, bi.clMultiSelect)
    }

    /**
     * Stops any running animation and removes the window at once, with no exit animation; dismiss
     * reaches it through the delayed post.
     */
    fun finishDismiss() {
        contentView.clearAnimation()
        super.dismiss()
    }

    override fun dismiss() {
        // isShowing stays true until finishDismiss runs, so another call within the 145 ms
        // restarts the animation and posts its own finishDismiss.
        if (isShowing) {
            contentView.clearAnimation()
            // Right-to-left locales use the top-left exit animation and all others use the
            // top-right one.
            val dirIntId = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL) {
                R.anim.popup_top_left_exit
            } else {
                R.anim.popup_top_right_exit
            }
            val exitAnim = AnimationUtils.loadAnimation(context, dirIntId)
            contentView.animation = exitAnim
            exitAnim.start()
            // Let the exit animation play before the window is really dismissed
            contentView.postDelayed({
                finishDismiss()
            }, 145)
        }
    }

    override fun showAsDropDown(anchor: View?) {
        // A null anchor shows nothing and starts no animation.
        anchor ?: return
        // The -9 and -10 offsets go through SizeUtils.dp2px before use. END gravity aligns the popup with
        // the anchor's end edge.
        showAsDropDown(anchor, -SizeUtils.dp2px(9.0f), -SizeUtils.dp2px(10.0f), Gravity.END)
        // The enter animation is picked the same way as the exit animation in dismiss, so a popup
        // opens and closes toward the same corner.
        val dirIntId = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL) {
            R.anim.popup_top_left_enter
        } else {
            R.anim.popup_top_right_enter
        }
        val enterAnim = AnimationUtils.loadAnimation(context, dirIntId)
        contentView.animation = enterAnim
        enterAnim.start()
    }
}
