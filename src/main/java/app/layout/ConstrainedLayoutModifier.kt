/*
 * Base modifier node that measures its one child against a size supplied by a subclass and places
 * it at the left or right edge. All four intrinsic queries pass straight through to the child.
 * measure is final, so subclasses provide only computeTargetSize and keepsAspectRatio. The node
 * reports the child's measured width and height as its own size.
 */
package app.layout

import app.media4.ConstraintsUtil
import app.media4.LayoutDirection
import app.media4.PackedOffset
import app.ui.components.IntrinsicSource
import app.ui.components.MeasurableItem
import app.ui.components.MeasureContext
import app.ui.components.MeasureOutcome
import app.ui.components.PlaceableItem
import layout.IntrinsicMeasurable
import layout.IntrinsicScope

abstract class ConstrainedLayoutModifier : androidx.compose.ui.Modifier.Node(), IntrinsicMeasurable {

    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int =
        measurable.minIntrinsicWidth(height)

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int =
        measurable.maxIntrinsicHeight(width)

    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: IntrinsicSource, width: Int): Int =
        measurable.minIntrinsicHeight(width)

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: IntrinsicSource, height: Int): Int =
        measurable.maxIntrinsicWidth(height)

    final override fun measure(
        measureScope: MeasureContext,
        measurable: MeasurableItem,
        constraints: Long,
    ): MeasureOutcome {
        val targetSize = computeTargetSize(measurable, constraints)
        // When keepsAspectRatio is true the target passes through ConstraintsUtil.constrain
        // together with the incoming constraints; otherwise the child receives it unchanged.
        val effectiveConstraints: Long = if (keepsAspectRatio) {
            ConstraintsUtil.constrain(constraints, targetSize)
        } else {
            targetSize
        }
        val placeable = measurable.measureWith(effectiveConstraints)

        return measureScope.layout(
            placeable.width, placeable.height, emptyMap()
        ) { scope: PlaceableItem.Scope ->
            // Outside left-to-right layouts the child is placed against the end of the parent.
            if (scope.layoutDirection() != LayoutDirection.Ltr && scope.parentWidth() != 0) {
                // A parent 300 wide and a child 100 wide put the child at x = 200, y = 0. x goes
                // into the high 32 bits and y into the low 32 bits, and offsetShift is added
                // afterwards. A parentWidth of 0 takes the else branch and places the child at the
                // origin.
                val x = scope.parentWidth() - placeable.width
                val y = 0
                PlaceableItem.Scope.markPlaced(scope, placeable)
                placeable.placeAt(
                    PackedOffset.plus((y.toLong() and 0xffffffffL) or ((x - y).toLong() shl 32), placeable.offsetShift),
                    0f,
                    null
                )
            } else {
                PlaceableItem.Scope.markPlaced(scope, placeable)
                placeable.placeAt(PackedOffset.plus(0L, placeable.offsetShift), 0f, null)
            }
        }
    }

    abstract fun computeTargetSize(measurable: MeasurableItem, constraints: Long): Long

    abstract val keepsAspectRatio: Boolean
}
