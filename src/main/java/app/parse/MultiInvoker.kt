package app.parse

import android.view.View
import android.view.animation.AnimationUtils
import app.mediadelete.ui.HideOnAnimationEndListener
import app.mediadelete.ui.MediaSelectDeleteDialog
import com.synerix.android.downloader.downloading.data.MediaType
import com.synerix.android.ump.data.InsPostInfo
import com.inmobi.media.xj_2
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig

/**
 * The kind value picks the branch, and target must be the type that branch casts to. Branches with
 * no result return Unit.
 */
class MultiInvoker(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> "support av01: " + (target as androidx.media3.exoplayer.mediacodec.n_2?)
            1 -> {
                val dialog = target as MediaSelectDeleteDialog
                dialog.updateButtons()
                val textView = dialog.binding.tvDeleteDesc
                // Counts the items that are not selected, so one unselected video left shows the
                // hint.
                val selectCount = dialog.mediaInfo.mediaItemList.count { !it.isSelected }
                val hasVideo = dialog.mediaInfo.mediaItemList.any { !it.isSelected && it.mediaType == MediaType.VIDEO }
                // The hint is shown only when a single video remains
                val shouldShow = selectCount == 1 && hasVideo

                if (shouldShow) {
                    // The visibility check stops the enter animation from restarting while the
                    // hint is already shown.
                    if (textView.visibility != View.VISIBLE) {
                        val label = dialog.binding.tvDeleteDesc

                        label.visibility = View.VISIBLE
                        val inAnim = AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom)
                        label.startAnimation(inAnim)
                    }
                } else {
                    if (textView.visibility == View.VISIBLE) {
                        val label = dialog.binding.tvDeleteDesc

                        val outAnim = AnimationUtils.loadAnimation(dialog.context, R.anim.exit_to_bottom)
                        // The view is hidden only when the exit animation ends, so the slide-out
                        // stays visible.
                        outAnim.setAnimationListener(HideOnAnimationEndListener(label))
                        label.startAnimation(outAnim)
                    }
                }
                Unit
            }
            2 -> xj_2.g(target as xj_2)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val postInfoList = target as List<InsPostInfo>
                ReptileConfig.shouldStopMediaMonitor(postInfoList)
            }
            // Throws IndexOutOfBoundsException when target is an empty list.
            4 -> ((target as ArrayList<*>)[0] as d50.p_2).j()
            else -> {
                val activity = target as AiSelectMediaActivity
                activity.finish()
                Unit
            }
        }
    }
}
