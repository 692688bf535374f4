/*
 * Holds the state of a suspended call to TextFieldSelectionState.b: invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls b again with this object, so b receives the
 * fields kept here.
 */
package app.textfield.selection

import kotlin.jvm.internal.Ref
import app.ui.text.k2_2

class DetectHandleDragContinuation(
    val state: TextFieldSelectionState,
    continuation: n40.d_2
) : n40.d_2(continuation) {
    var selectionState: TextFieldSelectionState? = null
    var startRef: Ref.LongRef? = null
    var endRef: Ref.LongRef? = null
    var selectionAnchor: k2_2? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return TextFieldSelectionState.b(this.state, null, false, this)
    }
}
