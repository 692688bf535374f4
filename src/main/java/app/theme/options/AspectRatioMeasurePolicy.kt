/*
 * Measures one child so that its width follows its height by the factor 0.562249. The child's
 * width is first capped at a value derived from the maximum height, and the reported width is then
 * recomputed from the height the child actually took.
 */
package app.theme.options

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.aigc.notify.SwitchingLambda
import kotlin.math.min
import kotlin.math.roundToInt

class AspectRatioMeasurePolicy(): Function3<MeasureScope, @ParameterName(name = "measurable")
        Measurable, @ParameterName(name = "constraints")
Constraints,
        MeasureResult> {

    override fun invoke(
            layout: MeasureScope, measurable: Measurable,
            constraints: Constraints
    ): MeasureResult {

        // Width derived from the available height at a fixed aspect ratio
        val targetWidth = (constraints.maxHeight * 0.562249f).roundToInt()

        // minWidth is clamped to targetWidth so that the copied Constraints keep minWidth no
        // larger than maxWidth, which Constraints requires.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = min(constraints.minWidth, targetWidth),
                maxWidth = targetWidth
            )
        )

        // With maxHeight 1000, targetWidth is 562; if the child then measures 800 high, the layout
        // is round(449.8) = 450 wide.
        val width = (placeable.height * 0.562249f).roundToInt()

        return layout.layout(
            width = width,
            height = placeable.height,
            alignmentLines = emptyMap(),
            placementBlock = SwitchingLambda(placeable, 1)
        )
    }
}
