/*
 * Sets the view to VISIBLE as its animation starts, so it is on screen for the whole animation;
 * end and repeat do nothing.
 */
package anim

import android.view.View
import android.view.animation.Animation

/** Makes the view visible as its show animation starts. */
class ShowAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
