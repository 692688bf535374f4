/*
 * Places a composable 12 dp below the top reference and after the end of the start reference. It
 * is stretched to the parent's end and linked to the parent's bottom.
 */
package app.download.ui

import androidx.compose.ui.unit.dp

class ConstrainSpreadLambda(
    private val topReference: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    private val startReference: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: androidx.constraintlayout.compose.ConstrainScope
    ) {
        // fillToConstraints makes the width span from startReference's end to the parent's end
        // instead of wrapping the content. Without it, the start and end links would only position
        // the item.
        receiver.width = androidx.constraintlayout.compose.Dimension.fillToConstraints
        receiver.top.linkTo(this.topReference.bottom, 12.dp)
        receiver.start.linkTo(this.startReference.end)
        receiver.bottom.linkTo(receiver.parent.bottom)
        receiver.end.linkTo(receiver.parent.end)
    }
}
