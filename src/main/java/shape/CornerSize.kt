package shape

import app.media4.TextDirection

/**
 * Describes a corner's size.
 */
interface CornerSize {
    /**
     * Maps [CornerSize] to the corner size in pixels.
     *
     * @param shapeSize the bounds size of the shape for which the corner is defined (in pixels).
     * @param density the [TextDirection] used to convert dp values to pixels.
     */
    fun toPx(shapeSize: Long, density: TextDirection): Float
}
