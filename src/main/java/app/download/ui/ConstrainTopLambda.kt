/*
 * Pins a composable to the parent's top edge and links both horizontal sides to the parent. A
 * content-sized item is therefore centered horizontally at the top.
 */
package app.download.ui


class ConstrainTopLambda : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: androidx.constraintlayout.compose.ConstrainScope
    ) {
        val parent = receiver.parent
        receiver.top.linkTo(parent.top)
        receiver.start.linkTo(parent.start)
        receiver.end.linkTo(parent.end)
    }
}
