/*
 * Runs one of three actions picked by kind, and each action casts target to the type it needs.
 * Kind 0 builds the "support av01" log text from a MediaCodecInfo and returns it. Kind 1 refreshes
 * a MediaSelectDeleteDialog's buttons, then shows or hides its delete hint with a slide animation.
 * Any other kind finishes an AiSelectMediaActivity. Every kind except 0 returns Unit.
 */
package app.parse

import android.view.View
import android.view.animation.AnimationUtils
import app.mediadelete.ui.HideOnAnimationEndListener
import app.mediadelete.ui.MediaSelectDeleteDialog
import com.synerix.android.downloader.downloading.data.MediaType
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity

class MultiInvoker(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> "support av01: " + (target as MediaCodecInfo?)
            1 -> {
                val dialog = target as MediaSelectDeleteDialog
                dialog.updateButtons()
                val textView = dialog.binding.tvDeleteDesc
                // Despite its name, selectCount counts the items that are not selected. One
                // unselected video plus one unselected image gives 2, so the hint is hidden.
                val selectCount = dialog.getMediaInfo().mediaItemList.count { !it.isSelect }
                val hasVideo = dialog.getMediaInfo().mediaItemList.any { !it.isSelect && it.mediaType == MediaType.VIDEO }
                // The hint is shown only when a single video remains
                val shouldShow = selectCount == 1 && hasVideo

                if (shouldShow) {
                    // Checking visibility first keeps the enter animation from restarting on every
                    // call while the hint is already showing.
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
                        // The label stays visible while the exit animation plays, and the listener
                        // hides it at the end.
                        outAnim.setAnimationListener(HideOnAnimationEndListener(label))
                        label.startAnimation(outAnim)
                    }
                }
                Unit
            }
            else -> {
                val activity = target as AiSelectMediaActivity
                activity.finish()
                Unit
            }
        }
    }
}
