/*
 * Passes the node's bottom in window pixels, y plus measured height, to the callback, or does
 * nothing if it is null.
 */
package app.home

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

class PositionCallback(val onPositioned: ((Float) -> Unit)?) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        val bottom = coordinates.positionInWindow().y + coordinates.size.height
        onPositioned?.invoke(bottom)
    }
}
