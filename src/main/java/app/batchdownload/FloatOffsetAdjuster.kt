/*
 * Reports a laid-out element's center in root coordinates to a callback, shifted up by a fixed
 * offset.
 */
package app.batchdownload

import androidx.compose.ui.layout.LayoutCoordinates

private class FloatOffsetAdjuster(
    private val offset: Float,
    private val callback: (androidx.compose.ui.geometry.Offset) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero)
        // Example: a 100x40 box at root (10, 20) with offset 8 yields (60, 32).
        callback(
            androidx.compose.ui.geometry.Offset(
                bounds.x + coordinates.size.width / 2f,
                bounds.y + coordinates.size.height / 2f - offset
            )
        )
    }
}
