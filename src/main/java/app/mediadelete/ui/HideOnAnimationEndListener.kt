/*
 * Sets the given TextView to GONE once an animation ends; start and repeat events are ignored.
 */
package app.mediadelete.ui

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

class HideOnAnimationEndListener(val view: TextView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view.setVisibility(View.GONE)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
