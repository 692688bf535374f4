/*
 * Modifier node that gives its child a minimum width and height in dp. Each intrinsic query
 * returns the child's value raised to the rounded pixel minimum, and a NaN minimum counts as 0.
 * measure replaces a zero incoming minimum with the rounded minimum clamped to 0..max, keeps both
 * maxima unchanged, measures the child and places it at the origin at the child's size.
 */
package app.layout

import app.media4.ConstraintsUtil
import app.media4.LayoutConstraints
import app.ui.components.IntrinsicSource
import app.ui.components.MeasurableItem
import app.ui.components.MeasureContext
import app.ui.components.MeasureOutcome
import app.ui.components.PlaceableItem
import layout.IntrinsicMeasurable
import layout.IntrinsicScope

class MinDimensionModifier : androidx.compose.ui.Modifier.Node(), IntrinsicMeasurable {

    /**
     * NaN turns off the width minimum in both the intrinsics and measure; minHeightDp follows the
     * same rule for height.
     */
    @JvmField
    var minWidthDp = 0f

    @JvmField
    var minHeightDp = 0f

    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int {
        val width = measurable.minIntrinsicWidth(height)
        // If roundToPx(minWidthDp) is 96, a child intrinsic of 80 is reported as 96 and one of 120
        // stays 120.
        val dp = if (minWidthDp.isNaN()) 0 else scope.roundToPx(minWidthDp)
        return if (width < dp) dp else width
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int {
        val height = measurable.maxIntrinsicHeight(width)
        val dp = if (minHeightDp.isNaN()) 0 else scope.roundToPx(minHeightDp)
        return if (height < dp) dp else height
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int {
        val height = measurable.minIntrinsicHeight(width)
        val dp = if (minHeightDp.isNaN()) 0 else scope.roundToPx(minHeightDp)
        return if (height < dp) dp else height
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int {
        val width = measurable.maxIntrinsicWidth(height)
        val dp = if (minWidthDp.isNaN()) 0 else scope.roundToPx(minWidthDp)
        return if (width < dp) dp else width
    }

    override fun measure(
        measureScope: MeasureContext,
        measurable: MeasurableItem,
        constraints: Long,
    ): MeasureOutcome {
        val minW: Int
        // A non-zero incoming minimum takes precedence over minWidthDp, so only a minimum of 0 is
        // ever raised.
        if (minWidthDp.isNaN() || LayoutConstraints.minWidth(constraints) != 0) {
            minW = LayoutConstraints.minWidth(constraints)
        } else {
            val value = measureScope.roundToPx(minWidthDp)
            val maxW = LayoutConstraints.maxWidth(constraints)
            // With a rounded value of 96 and maxW 60 the minimum becomes 60, and a negative
            // rounded value becomes 0.
            minW = value.coerceAtLeast(0).coerceAtMost(maxW)
        }
        val maxW = LayoutConstraints.maxWidth(constraints)

        val minH: Int
        // Height follows the same rule, with minHeightDp and the height constraints.
        if (minHeightDp.isNaN() || LayoutConstraints.minHeight(constraints) != 0) {
            minH = LayoutConstraints.minHeight(constraints)
        } else {
            val value = measureScope.roundToPx(minHeightDp)
            val maxH = LayoutConstraints.maxHeight(constraints)
            minH = value.coerceAtLeast(0).coerceAtMost(maxH)
        }
        val maxH = LayoutConstraints.maxHeight(constraints)

        val placeable = measurable.measureWith(ConstraintsUtil.create(minW, maxW, minH, maxH))

        return measureScope.layout(
            placeable.width,
            placeable.height,
            emptyMap()
        ) { scope: PlaceableItem.Scope -> PlaceableItem.Scope.place(scope, placeable, 0, 0) }
    }
}
