/*
 * On each animator frame, this stores the Float value as the dialog's progress and formats its
 * truncated integer into the title; 42.7 shows as 42.
 */
package enhance.dialog

import android.animation.ValueAnimator

internal class ProgressUpdateListener(val dialog: EnhancingDialog, val messageFormat: String): ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The cast requires a float animator, and any other value type throws here.
        val progress = it.animatedValue as Float
        dialog.progress = progress
        dialog.enhancingTitle.value = String.format(messageFormat, progress.toInt())
    }
}
