/*
 * Both callbacks default to no-ops, so implementers override only those they need.
 */
package layout

import androidx.compose.ui.layout.LayoutCoordinates

interface LayoutNodeListener : BaseNode {
    fun onFrame(frameTimeNanos: Long) {}
    fun onChanged(t: LayoutCoordinates) {}
}
