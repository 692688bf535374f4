/*
 * Moves the photo-enhance progress dialog to one step. It animates the progress value from where
 * it is now to that step's target and sets the matching description text. The animation runs only
 * while the dialog is added, showing and not dismissed, but the description and failure handling
 * run either way.
 */
package app.enhance2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.enhance.EnhanceProgress
import enhance.dialog.EnhanceAnimationListener
import enhance.dialog.ProgressUpdateListener
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

class ProgressStepUpdater(
    val activity: PhotoEnhanceActivity,
    val step: EnhanceProgress
) : Function0<Unit> {
    override fun invoke() {
        // Without a dialog nothing happens at all, not even the description update.
        val enhancingDialog = activity.enhancingDialog ?: return
        val isDescDialog = enhancingDialog.enhancingDesc
        val context = enhancingDialog.activity
        if (enhancingDialog.isAdded && enhancingDialog.dialog?.isShowing == true && !enhancingDialog.dismissed) {
            enhancingDialog.progressAnimator?.let { animator ->
                if (animator.isRunning) {
                    // A running animator is cancelled first, so two animators never write progress
                    // at once. The new one replaces it in the field below.
                    enhancingDialog.progressAnimator?.cancel()
                }
            }
            if (step != EnhanceProgress.FAILED) {
                // Starting from the dialog's current progress keeps successive steps continuous
                // instead of jumping back.
                val animator = ValueAnimator.ofFloat(enhancingDialog.progress, step.targetValue).also { animator ->
                    enhancingDialog.progressAnimator = animator
                    animator.duration = step.animTime
                    animator.interpolator = AccelerateInterpolator()
                }
                animator.addUpdateListener(ProgressUpdateListener(enhancingDialog, context.getString(R.string.enhancement_progress_num)))
                animator.addListener(EnhanceAnimationListener(step, enhancingDialog))
                animator.start()
            }
        }
        // This runs outside the visibility check, so the text still changes while the dialog is
        // hidden.
        when (step) {
            EnhanceProgress.INPUT_START -> isDescDialog.value = context.getString(R.string.enhancing_photo_desc)
            EnhanceProgress.SUBMIT_START -> isDescDialog.value = context.getString(R.string.enhance_step_sub_task)
            EnhanceProgress.ENHANCE_START -> isDescDialog.value = context.getString(R.string.enhance_step_query_status)
            EnhanceProgress.DOWNLOAD_START,
            EnhanceProgress.SUCCESS -> isDescDialog.value = context.getString(R.string.enhance_step_download)
            // On failure no new animation is started: any leftover animator is cancelled and the
            // dialog's finish callback runs.
            EnhanceProgress.FAILED -> {
                enhancingDialog.cancelProgressAnimator()
                enhancingDialog.onFinish.invoke()
            }
        }
    }
}
