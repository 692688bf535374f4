/*
 * Semantics block that forwards the receiver and the stored scope to one helper call.
 */
package app.download2

class ConstraintScopeBlock(val scope: s3.y_2) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        s3.b0_2.a(receiver, scope)
    }
}
