/*
 * Placement callback that forwards the placement scope to the layout scope's layout method. It
 * passes along the measurables list and placeables map captured at construction, so placement
 * works from the same collections the callback was built with.
 */
package app.download.ui

import s3.LayoutScope

class LayoutMeasureLambda(
    private val receiver: LayoutScope,
    private val measurables: List<*>,
    private val placeables: LinkedHashMap<*, *>
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {

    override operator fun invoke(p1: androidx.compose.ui.layout.Placeable.PlacementScope) {
        return receiver.layout(
            p1,
            measurables,
            placeables
        )
    }
}
