/*
 * Sets the view to GONE only when its animation ends, so the view keeps its layout space until the
 * animation finishes.
 */
package anim

import android.view.View
import android.view.animation.Animation

/** Hides the view once its hide animation ends. */
class HideAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
