/*
 * Semantics block that forwards the receiver, together with the captured object, to a static
 * helper.
 */
package app.enhance2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import s3.b0_2
import s3.y_2

class MeasurerSemanticsAction(
    private val measurer: y_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        b0_2.a(receiver, measurer)
    }
}
