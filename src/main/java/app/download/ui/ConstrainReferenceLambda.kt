/*
 * Places a composable 12 dp below the bottom of the given reference and aligns its start with the
 * parent's start. No end or bottom link is set, so its size follows its content.
 */
package app.download.ui

import androidx.compose.ui.unit.dp

class ConstrainReferenceLambda(
    private val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: androidx.constraintlayout.compose.ConstrainScope
    ) {
        receiver.top.linkTo(this.reference.bottom, 12.dp)
        receiver.start.linkTo(receiver.parent.start)
    }
}
