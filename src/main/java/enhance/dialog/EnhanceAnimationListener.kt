/*
 * Listens for the end of the animation. Only when the enhance result is SUCCESS does it cancel the
 * progress animator, which also dismisses the dialog, and then run the finish callback.
 */
package enhance.dialog

import android.animation.Animator
import app.enhance.EnhanceProgress

internal class EnhanceAnimationListener(val result: EnhanceProgress, val dialog: EnhancingDialog): Animator.AnimatorListener
{
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator){}
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // Any other result leaves the dialog open. Repeat, cancel and start events are ignored.
        if (result == EnhanceProgress.SUCCESS) {
            dialog.cancelProgressAnimator()
            dialog.onFinish.invoke()
        }
    }
}
