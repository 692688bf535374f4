/*
 * A constraint block for an element anchored to the parent's bottom, with its start and end pinned
 * to the parent's edges. fillToConstraints stretches its width across that span, so with zero
 * margins it takes the full parent width. No top link is set, so its height follows its content.
 */
package app.download2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val bottom = scope.bottom
        val parentBottom = scope.parent.bottom
        bottom.linkTo(anchor = parentBottom, margin = 0.dp)
        val startAnchor = scope.start
        val parentStart = scope.parent.start
        startAnchor.linkTo(anchor = parentStart, margin = 0.dp)
        val endAnchor = scope.end
        val parentEnd = scope.parent.end
        endAnchor.linkTo(anchor = parentEnd, margin = 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
