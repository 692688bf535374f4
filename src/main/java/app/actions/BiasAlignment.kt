package app.actions

import androidx.compose.ui.unit.LayoutDirection

/**
 * [Alignment] implementation that places the child by a horizontal and a vertical bias,
 * taking the [LayoutDirection] of the layout into account.
 *
 * @param horizontalBias The relative horizontal position among the remaining space on the
 * horizontal axis where 0.0 represents "centered", -1.0 represents aligned to "start" edge
 * and 1.0 represents aligned to the "end" edge. Note that if the layout is right to left,
 * the alignment is switched.
 * @param verticalBias The relative vertical position among the remaining space on the vertical
 * axis where 0.0 represents centered, -1.0 represents aligned to the top and
 * 1.0 represents aligned to the bottom.
 */
class BiasAlignment(
    private val horizontalBias: Float,
    private val verticalBias: Float
) : Alignment {

    /**
     * The offset is half the free space scaled by 1 + bias. With space 100 and size 40, biases -1,
     * 0 and 1 give 0, 30 and 60.
     */
    class BiasVertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int {
            return Math.round(((space - size) / 2f) * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasVertical) return false
            // Uses compareTo so NaN equals itself and 0f and -0f differ, consistent with hashCode.
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }

    class BiasHorizontal(val bias: Float) : Alignment.Horizontal {

        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            // Negating the bias mirrors it for right-to-left. With space 100 and size 40, start
            // (-1) then lands at 60.
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return Math.round(((space - size) / 2f) * (1 + resolvedBias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasHorizontal) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }


    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // Content larger than the space gives negative free space and so a negative offset. For
        // example, size 120 centred in 100 gives -10.
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        val centerY = ((space and 4294967295L).toInt() - (size and 4294967295L).toInt()) / 2f

        // Only the horizontal bias is mirrored. Vertical placement never depends on layout
        // direction.
        val resolvedHorizontalBias =
            if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias

        val x = Math.round(centerX * (resolvedHorizontalBias + 1))
        val y = Math.round(centerY * (verticalBias + 1))
        // x in the upper 32 bits, y in the lower 32 bits
        return (y.toLong() and 4294967295L) or (x.toLong() shl 32)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }
}
