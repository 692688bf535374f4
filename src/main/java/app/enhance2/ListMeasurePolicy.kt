/*
 * Implements a Compose measure policy that delegates to a helper object. A fresh map goes to one
 * helper call together with the constraints, layout direction, alignment and children. The
 * returned width and height size the layout, and the same map goes to a second helper call inside
 * the placement block.
 */
package app.enhance2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import s3.o_2
import s3.y_2

class ListMeasurePolicy(
    private val readState: MutableState<*>,
    private val measurePolicy: y_2,
    private val alignment: o_2,
    private val trigger: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map each pass keeps placeables from an earlier measurement out of this placement.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Both states are only read so that a change of either one triggers a new measure pass.
        readState.value
        val layoutResult = measurePolicy.f(constraints, layoutDirection, alignment, measurables, placeableMap)
        trigger.value
        // No alignment lines are reported.
        return layout(layoutResult.width, layoutResult.height, emptyMap()) {
            measurePolicy.e(this, measurables, placeableMap)
        }
    }
}
