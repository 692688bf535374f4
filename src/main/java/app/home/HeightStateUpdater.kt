/*
 * Layout callback that writes the node's bottom edge, in window pixels from boundsInWindow, into
 * the shared float state, so readers recompose when it moves.
 */
package app.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class HeightStateUpdater(val heightState: MutableFloatState) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        val bottom = coordinates.boundsInWindow().bottom
        heightState.floatValue = bottom
    }
}
