/*
 * Semantics callback that keeps a child measurer and, on each invocation, passes it together with
 * the receiver to s3.b0_2.a.
 */
package app.purchase.ui

class RetainDrawLambda : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    val childMeasurer: s3.y_2

    override fun invoke(drawScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        s3.b0_2.a(drawScope, childMeasurer)
    }

    constructor(childMeasurer: s3.y_2) {
        this.childMeasurer = childMeasurer
    }
}
