/*
 * Builds the cancellation log text only when invoked, joining the value of selectionState.m() with
 * the anchor's string form.
 */
package app.textfield.selection

import app.ui.text.k2_2

class HandleDragCancelledMessage(
    val selectionState: TextFieldSelectionState,
    val selectionAnchor: k2_2
) : () -> String {
    override fun invoke(): String {
        return "Selection Handle drag cancelled for draggingHandle: " + selectionState.m() + " definedOn: " + selectionAnchor
    }
}
