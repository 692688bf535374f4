package app.actions

import androidx.compose.ui.unit.LayoutDirection

/**
 * [Alignment] implementation that places the child by a horizontal bias without mirroring it
 * for right to left layouts. The vertical bias is always -1.0 (top).
 *
 * @param horizontalBias The relative horizontal position among the remaining space on the
 * horizontal axis where 0.0 represents "centered", -1.0 represents aligned to the left edge
 * and 1.0 represents aligned to the right edge.
 */
class BiasAbsoluteAlignment(
    private val horizontalBias: Float
) : Alignment {
    /**
     * Ignores layoutDirection, so -1 is always the left edge. With space 100 and size 40, bias 0
     * gives an offset of 30 and bias 1 gives 60.
     */
    class AbsoluteHorizontal(val bias: Float) : Alignment.Horizontal {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            return Math.round(((space - size) / 2f) * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbsoluteHorizontal) return false
            // Uses compareTo rather than ==, so NaN equals NaN and 0f differs from -0f, which
            // matches Float.hashCode.
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    /**
     * Fixed at -1, so align always returns y = 0.
     */
    private val verticalBias = -1f


    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        val centerY = ((space and 4294967295L).toInt() - (size and 4294967295L).toInt()) / 2f

        val resolvedHorizontalBias = horizontalBias

        // Masking with the lower 32 bits reads y. The final mask keeps a negative y from
        // sign-extending into x.
        val x = Math.round(centerX * (resolvedHorizontalBias + 1))
        val y = Math.round(centerY * (verticalBias + 1))
        // x in the upper 32 bits, y in the lower 32 bits
        return (y.toLong() and 4294967295L) or (x.toLong() shl 32)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAbsoluteAlignment) return false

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
        return "BiasAbsoluteAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }
}
