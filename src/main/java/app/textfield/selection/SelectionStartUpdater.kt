/*
 * At drag start, this passes the anchor and s0_2.a of o(isStartHandle) to y, zeroes previousOffset
 * so later combinations start from 0, and sets the state's s to -1.
 */
package app.textfield.selection

import kotlin.jvm.internal.Ref
import app.ui.text.k2_2
import w1.c_2
import y0.s0_2

class SelectionStartUpdater(
    val anchorOffset: Ref.LongRef,
    val previousOffset: Ref.LongRef,
    val selectionAnchor: k2_2,
    val selectionState: TextFieldSelectionState,
    val isStartHandle: Boolean
) : Function1<c_2, Unit> {
    override fun invoke(selectionHandle: c_2) {
        anchorOffset.element = s0_2.a(selectionState.o(isStartHandle))
        selectionState.y(selectionAnchor, anchorOffset.element)
        previousOffset.element = 0L
        selectionState.s = -1
    }
}
