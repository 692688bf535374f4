/*
 * A no-argument callback that, when invoked, forwards its two long refs and the selection state to
 * TextFieldSelectionState.i.
 */
package app.textfield.selection

import kotlin.jvm.internal.Ref

class HandleDragCancelAction(
    val startRef: Ref.LongRef,
    val endRef: Ref.LongRef,
    val selectionState: TextFieldSelectionState,
) : Function0<Unit> {
    override fun invoke() {
        TextFieldSelectionState.i(startRef, endRef, selectionState)
    }
}
