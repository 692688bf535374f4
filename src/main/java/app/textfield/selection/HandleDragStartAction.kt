/*
 * A no-argument callback that passes its start and end long refs and the selection state to
 * TextFieldSelectionState.i.
 */
package app.textfield.selection

import kotlin.jvm.internal.Ref

class HandleDragStartAction(
    val startRef: Ref.LongRef,
    val endRef: Ref.LongRef,
    val selectionState: TextFieldSelectionState,
) : Function0<Unit> {
    override fun invoke() {
        TextFieldSelectionState.i(startRef, endRef, selectionState)
    }
}
