/*
 * Turns a laid-out node's measured IntSize into text.
 */
package app.unit

import androidx.compose.ui.layout.LayoutCoordinates

/** Text of a layout node's size for logs (Java can't read LayoutCoordinates.size, an inline class). */
object Sizes {
    /**
     * JvmStatic lets Java call Sizes.format directly, without the INSTANCE field.
     */
    @JvmStatic
    fun format(coordinates: LayoutCoordinates): String = coordinates.size.toString()
}
