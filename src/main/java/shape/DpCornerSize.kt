package shape

import app.media4.FloatFormatter
import app.media4.TextDirection

/**
 * Defines an absolute corner size in dp.
 *
 * @param size the corner size in dp
 */
class DpCornerSize(
    val size: Float
) : CornerSize {
    /**
     * shapeSize is ignored. The radius depends only on the dp value and density.
     */
    override fun toPx(shapeSize: Long, density: TextDirection) = density.toPx(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        if (!FloatFormatter.areEqual(size, other.size)) return false

        return true
    }

    override fun hashCode() = size.hashCode()

    /**
     * Renders like "CornerSize(size = 4.0.dp)".
     */
    override fun toString() = "CornerSize(size = $size.dp)"
}
