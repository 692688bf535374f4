/*
 * A ConstraintLayout constraint block that places an element between two references. Its top sits
 * at the bottom of start, its bottom at the top of end, and its start and end edges are pinned to
 * the parent's, all with zero margins. It then passes the scope and the string "spread" to n_2.c.
 */
package app.download2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.firebase.storage.n_2

class SpreadEndConstraint(private val start: ConstrainedLayoutReference, private val end: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val startBottom = start.bottom
        top.linkTo(anchor = startBottom, margin = 0.dp)
        val startAnchor = scope.start
        val parentStart = scope.parent.start
        startAnchor.linkTo(anchor = parentStart, margin = 0.dp)
        val endAnchor = scope.end
        val parentEnd = scope.parent.end
        endAnchor.linkTo(anchor = parentEnd, margin = 0.dp)
        val bottom = scope.bottom
        val endTop = end.top
        bottom.linkTo(anchor = endTop, margin = 0.dp)
        n_2.c(null, "spread", scope)
    }
}
