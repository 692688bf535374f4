/*
 * An AndroidView update callback that leaves the hosted FrameLayout unchanged.
 */
package home.ads

import android.widget.FrameLayout

internal class NoOpFrameLayoutListener : (FrameLayout) -> Unit {
    override fun invoke(p0: FrameLayout) {
    }
}
