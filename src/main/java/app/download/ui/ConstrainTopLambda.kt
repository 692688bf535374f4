package app.download.ui

import s3.ConstrainScope

/**
 * Anchors top to the parent and both horizontal edges to the parent's.
 */
class ConstrainTopLambda : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: ConstrainScope
    ) {
        val parent = receiver.parent
        receiver.top.linkTo(parent.top)
        receiver.start.linkTo(parent.start)
        receiver.end.linkTo(parent.end)
    }
}
