/*
 * Applies one drag event by storing c_2.f of lastOffset and the drag amount back into lastOffset,
 * then passing the Cursor handle and c_2.f of startOffset and lastOffset to y.
 */
package app.textfield.selection

import j2.w_2
import kotlin.jvm.internal.Ref
import app.ui.text.k2_2
import w1.c_2

class SelectionDragUpdater(
    val lastOffset: Ref.LongRef,
    val startOffset: Ref.LongRef,
    val selectionState: TextFieldSelectionState
) : Function2<w_2, c_2, Unit> {
    override fun invoke(change: w_2, dragAmount: c_2) {
        lastOffset.element = c_2.f(lastOffset.element, dragAmount.a)
        val newHandle = k2_2.Cursor
        val handleOffset = c_2.f(startOffset.element, lastOffset.element)
        selectionState.y(newHandle, handleOffset)
        // change.a() and f?.a(9) run only when c approves n(); a null f skips the latter.
        if (TextFieldSelectionState.c(selectionState, selectionState.n())) {
            change.a()
            selectionState.f?.a(9)
        }
    }
}
