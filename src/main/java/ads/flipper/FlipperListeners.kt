/*
 * Two LiveData observers that call back into a FlipperAdView.
 */
package ads.flipper

import androidx.lifecycle.Observer

/**
 * Waits for the family ads of [view]'s placement: each time the registry has loaded placements, the
 * flipper is rebuilt. [FlipperAdView.release] stops the wait.
 */
internal class CacheListener(private val view: FlipperAdView) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The boolean is ignored, so any change rebuilds the flipper.
        view.refresh()
    }
}

/** Hides or shows [view]'s container when the no-ads state changes. */
internal class StateListener(private val view: FlipperAdView) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Passes the view's current visible flag together with the new no-ads value.
        view.updateVisibility(view.visible, value)
    }
}
