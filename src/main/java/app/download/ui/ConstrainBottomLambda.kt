package app.download.ui

import s3.ConstrainScope

/**
 * Anchors bottom to the parent and both horizontal edges to the parent's.
 */
class ConstrainBottomLambda : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: ConstrainScope
    ) {
        val parent = receiver.parent
        receiver.bottom.linkTo(parent.bottom)
        receiver.start.linkTo(parent.start)
        receiver.end.linkTo(parent.end)
    }
}
