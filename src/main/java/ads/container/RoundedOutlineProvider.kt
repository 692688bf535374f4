/*
 * The outline is recomputed from the view's current size whenever it is asked for.
 */
package ads.container

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rectangle with corners of [radius] pixels. */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A 300x200 view with radius 16f gets a full-size rectangle with 16px corners.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

typealias RoundCornerOutlineProvider = RoundedOutlineProvider
