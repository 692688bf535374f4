/*
 * An AndroidView update callback that leaves the hosted FrameLayout unchanged.
 */
package home.ads

import android.widget.FrameLayout

internal class NoOpFrameLayoutAction : (FrameLayout) -> Unit {
    override fun invoke(p0: FrameLayout) {
    }
}
