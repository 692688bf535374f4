/*
 * Builds the home screen's overflow menu as a focusable popup 220dp wide. The constructor flags
 * show or hide the red dots, and each row is wired to a click handler. Showing and dismissing each
 * play a corner animation chosen by the default locale's layout direction. The real dismissal
 * waits 150 ms so the exit animation can run.
 */
package app.main

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import app.callbacks2.DismissRedDotClick
import app.callbacks2.RecommendRedDotClick
import app.dialog.ClickHandler2
import app.download.EventAgent
import app.floating2.FloatingDownloadManager
import app.swipereveal.MenuActionHandler
import com.blankj.utilcode.util.SizeUtils
import instagram.video.downloader.story.saver.ig.R
import instagram.video.downloader.story.saver.ig.databinding.MainOperatePopupLayoutBinding
import java.util.Locale
import ui.util.ViewUtils

class MainOperatePopup(
    val context: Context,
    settingsRedDot: Boolean,
    activityRedDot: Boolean,
    recommendRedDot: Boolean,
    @JvmField val listener: MenuActionHandler
) :
    PopupWindow(context) {

    init {
        val binding = MainOperatePopupLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = SizeUtils.dp2px(220f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // With no background drawable, only the inflated layout's own drawing is visible.
        setBackgroundDrawable(null)
        EventAgent.logEvent("home_popup_menu_view", null)
        // 有小红点的显示小红点
        binding.settingsRedDot.visibility =
            if (settingsRedDot) View.VISIBLE else View.GONE
        binding.activityRedDot.visibility =
            if (activityRedDot) View.VISIBLE else View.GONE
        binding.recommendRedDot.visibility =
            if (recommendRedDot) View.VISIBLE else View.GONE

        binding.llFloatingDownload.visibility =
            if (FloatingDownloadManager.isNotPie()) View.VISIBLE else View.GONE

        // Every handler is built with this popup, which exposes its public listener and context.
        ViewUtils.setClickListener(ClickHandler2(this, 1), binding.llFloatingDownload)
        ViewUtils.setClickListener(BatchDownloadMenuClick(this), binding.llBatchDownload)
        ViewUtils.setClickListener(SearchDownloadMenuClick(this), binding.llSearchDownload)
        ViewUtils.setClickListener(BrowserDownloadMenuClick(this), binding.llBrowserDownload)
        ViewUtils.setClickListener(IndexedClick(this,0), binding.llIgCollection)
        ViewUtils.setClickListener(SettingsMenuClick(this), binding.llSettings)
        ViewUtils.setClickListener(DismissRedDotClick(this,1), binding.llActivity)
        ViewUtils.setClickListener(RecommendRedDotClick(this,1), binding.llRecommend)
    }

    override fun dismiss() {
        // Once the window is gone, dismiss does nothing; isShowing stays true until the delayed
        // super.dismiss runs.
        if (isShowing) {
            contentView.clearAnimation()
            val language = Locale.getDefault()
            // RTL locales use the top-left animation and all others top-right, which matches the
            // END gravity used in showAsDropDown.
            val animRes = when (TextUtils.getLayoutDirectionFromLocale(language)) {
                View.LAYOUT_DIRECTION_RTL -> R.anim.popup_top_left_exit
                else -> R.anim.popup_top_right_exit
            }
            val exitAnim = AnimationUtils.loadAnimation(context, animRes)
            contentView.animation = exitAnim
            exitAnim.start()
            // super.dismiss runs 150 ms later so the exit animation is seen first. The animation
            // is cleared beforehand so it does not stay on the content view.
            contentView.postDelayed({
                contentView.clearAnimation()
                super.dismiss()
            }, 150)
        }
    }

    /**
     * A null anchor is ignored. Otherwise the popup is aligned to the anchor's end edge, shifted
     * 9dp toward the start and 10dp up so it overlaps the anchor.
     */
    override fun showAsDropDown(anchor: View?) {
        anchor ?: return
        // This calls the four-argument overload, not this override, so there is no recursion.
        showAsDropDown(
            anchor,
            -SizeUtils.dp2px(9f),
            -SizeUtils.dp2px(10f),
            Gravity.END
        )
        val language = Locale.getDefault()
        val animRes = when (TextUtils.getLayoutDirectionFromLocale(language)) {
            View.LAYOUT_DIRECTION_RTL -> R.anim.popup_top_left_enter
            else -> R.anim.popup_top_right_enter
        }
        val enterAnim = AnimationUtils.loadAnimation(context, animRes)
        contentView.animation = enterAnim
        enterAnim.start()

    }

}
