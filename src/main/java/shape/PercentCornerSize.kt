/*
 * Turns a percentage corner size into pixels as that share of PackedSize.unpackMin(shapeSize), and
 * rejects percentages outside 0 to 100 when the object is created.
 */
package shape

import geometry.PackedSize
import app.media4.TextDirection
import validation.Preconditions

/**
 * Defines a relative corner size in percent.
 *
 * @param size the relative corner size as a percent
 */
class PercentCornerSize(val size: Float) : CornerSize {
    init {
        // Both bounds are inclusive, so 0 and 100 are accepted.
        if (size < 0.0f || size > 100.0f) {
            Preconditions.throwIllegalArgument("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(shapeSize: Long, density: TextDirection): Float {
        // For example, a size of 25 with an unpacked minimum of 200 px gives 200 * (25 / 100) = 50
        // px; density plays no part.
        return PackedSize.unpackMin(shapeSize) * (size / 100)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        if (size.compareTo(other.size) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $size%)"
    }
}
