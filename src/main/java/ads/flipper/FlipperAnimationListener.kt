package ads.flipper

import android.view.animation.Animation
import android.widget.ViewFlipper

/**
 * Listener for the in animation of the [ViewFlipper] built in [FlipperAdView.refresh].
 * When a flip ends and the owner is in auto play mode, the item now displayed is tracked as shown.
 */
internal class FlipperAnimationListener(
    val flipper: ViewFlipper,
    val owner: FlipperAdView,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    /**
     * Only the in animation has this listener, so displayedChild already names the incoming item.
     * getOrNull skips indexes that have no tracked view.
     */
    override fun onAnimationEnd(animation: Animation) {
        val displayedChild = flipper.displayedChild
        if (owner.autoPlay) {
            owner.itemViews.getOrNull(displayedChild)?.trackShow()
        }
    }
}
