package app.download.ui

import androidx.compose.ui.unit.dp
import s3.ConstrainScope
import s3.ConstrainedLayoutReference
import s3.Dimension

class ConstrainSpreadLambda(
    private val topReference: ConstrainedLayoutReference,
    private val startReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        receiver: ConstrainScope
    ) {
        // fillToConstraints makes the width span from startReference's end to the parent's end.
        receiver.width = Dimension.fillToConstraints
        // Placed 12dp below topReference and stretched down to the parent's bottom.
        receiver.top.linkTo(this.topReference.bottom, 12.dp)
        receiver.start.linkTo(this.startReference.end)
        receiver.bottom.linkTo(receiver.parent.bottom)
        receiver.end.linkTo(receiver.parent.end)
    }
}
