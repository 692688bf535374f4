package app.actions

import androidx.compose.ui.unit.LayoutDirection

/**
 * Places content of a given size within a given space. Sizes and offsets are packed into a
 * [Long] with x in the upper 32 bits and y in the lower 32 bits. [Horizontal] and [Vertical]
 * align along a single axis.
 */
interface Alignment {
    /**
     * Returns the offset of content of this size within the space along one axis. It is negative
     * when the content is larger than the space.
     */
    fun interface Vertical {
        fun align(size: Int, space: Int): Int
    }

    fun interface Horizontal {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * Both arguments and the result are packed with x high and y low. The result is the offset of
     * the content's top-left corner.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long
    object Alignments {
        val topStart = BiasAlignment(
            horizontalBias = -1f,
            verticalBias = -1f
        )
        val topCenter = BiasAlignment(
            horizontalBias = 0f,
            verticalBias = -1f
        )
        val topEnd = BiasAlignment(
            horizontalBias = 1f,
            verticalBias = -1f
        )
        val centerStart = BiasAlignment(
            horizontalBias = -1f,
            verticalBias = 0f
        )
        val center = BiasAlignment(
            horizontalBias = 0f,
            verticalBias = 0f
        )
        val centerEnd = BiasAlignment(
            horizontalBias = 1f,
            verticalBias = 0f
        )
        val bottomStart = BiasAlignment(
            horizontalBias = -1f,
            verticalBias = 1f
        )
        val bottomCenter = BiasAlignment(
            horizontalBias = 0f,
            verticalBias = 1f
        )
        val bottomEnd = BiasAlignment(
            horizontalBias = 1f,
            verticalBias = 1f
        )
        /**
         * Single-axis values. The horizontal ones swap start and end under right-to-left layouts.
         */
        val horizontalStart = BiasAlignment.BiasHorizontal(-1f)

        val horizontalCenter = BiasAlignment.BiasHorizontal(0f)
        val horizontalEnd = BiasAlignment.BiasHorizontal(1f)
        val verticalTop = BiasAlignment.BiasVertical(-1f)

        val verticalCenter = BiasAlignment.BiasVertical(0f)

        val verticalBottom = BiasAlignment.BiasVertical(1f)
    }


}
