/*
 * Maps an offset into a layout's coordinates from the root, returning the input unchanged if
 * either coordinate set is missing or detached, and clamps a packed offset into a rectangle.
 */
package app.compose.debug

import geometry.Bounds
import text.CoordinateState

object TextOffsetUtils {
    /**
     * 坐标转换
     */
    fun transformOffset(layoutCoordinates: CoordinateState, offset: Long): Long {
        val coordinates = layoutCoordinates.coordinates() ?: return offset
        val root = layoutCoordinates.rootCoordinates.value ?: return offset
        return if (coordinates.isAttached() && root.isAttached()) {
            coordinates.transformFrom(root, offset)
        } else {
            offset
        }
    }

    /**
     * 确保偏移量满足rect
     */
    fun coerceOffset(offset: Long, rect: Bounds): Long {
        // The high 32 bits carry x's float bits and the low 32 bits carry y's.
        val xBits = (offset shr 32).toInt()
        var x = rect.left
        // x below left becomes left, x above right becomes right, otherwise x stays; e.g. -3 in
        // [0,10] gives 0, and NaN passes through.
        if (!(Float.fromBits(xBits) < x)) {
            x = rect.right
            if (!(Float.fromBits(xBits) > x)) {
                x = Float.fromBits(xBits)
            }
        }
        val yBits = (offset and 0xffffffffL).toInt()
        var y = rect.top
        if (!(Float.fromBits(yBits) < y)) {
            y = rect.bottom
            if (!(Float.fromBits(yBits) > y)) {
                y = Float.fromBits(yBits)
            }
        }
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
