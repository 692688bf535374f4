/*
 * Places the icon box below the title, spanning the parent horizontally and stretching to the
 * parent's bottom, so the icon fills whatever height the title leaves in the fixed-height card.
 */
package welfare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ButtonConstraints(val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom)
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.bottom.linkTo(parent.bottom)
        scope.height = Dimension.fillToConstraints
    }

}
