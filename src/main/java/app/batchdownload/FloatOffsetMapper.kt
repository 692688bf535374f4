/*
 * Passes the callback the root-space center of a laid-out element, moved up by a fixed offset.
 */
package app.batchdownload

import androidx.compose.ui.layout.LayoutCoordinates

private class FloatOffsetMapper(
    private val offset: Float,
    private val callback: (androidx.compose.ui.geometry.Offset) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero)
        // Example: a 60x30 box at root (0, 50) with offset 5 yields (30, 60).
        callback(
            androidx.compose.ui.geometry.Offset(
                bounds.x + coordinates.size.width / 2f,
                bounds.y + coordinates.size.height / 2f - offset
            )
        )
    }
}
