package app.download.ui

import androidx.compose.ui.unit.dp
import s3.ConstrainScope
import s3.ConstrainedLayoutReference

class ConstrainReferenceLambda(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: ConstrainScope
    ) {
        // Sits 12dp below reference, with start linked to the parent; end and bottom stay
        // unlinked.
        receiver.top.linkTo(this.reference.bottom, 12.dp)
        receiver.start.linkTo(receiver.parent.start)
    }
}
