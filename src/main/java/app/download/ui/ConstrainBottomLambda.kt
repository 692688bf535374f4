/*
 * Constrains a composable to the parent's bottom edge and links both its start and end to the
 * parent. A content-sized item therefore sits centered horizontally along the bottom.
 */
package app.download.ui


class ConstrainBottomLambda : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: androidx.constraintlayout.compose.ConstrainScope
    ) {
        val parent = receiver.parent
        receiver.bottom.linkTo(parent.bottom)
        receiver.start.linkTo(parent.start)
        receiver.end.linkTo(parent.end)
    }
}
