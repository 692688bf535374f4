/*
 * Applies one drag event to a selection handle: the drag goes into dragOffset, y gets the anchor
 * and totalOffset combined with dragOffset, and z builds a new selection. The dragged end comes
 * from textLayout.g, while the other end is kept from the packed value.d().d. Nothing happens
 * while layoutState.b() returns null.
 */
package app.textfield.selection

import a3.l0_2
import a3.m_2
import a3.r0_2
import j2.w_2
import kotlin.jvm.internal.Ref
import app.ui.text.k2_2
import u0.y2_2
import u0.z2_2
import w1.c_2

class SelectionHandleDragUpdater(
    val dragOffset: Ref.LongRef,
    val totalOffset: Ref.LongRef,
    val selectionAnchor: k2_2,
    val selectionState: TextFieldSelectionState,
    val isStartHandle: Boolean
) : Function2<w_2, c_2, Unit> {
    override fun invoke(change: w_2, dragAmount: c_2) {
        dragOffset.element = c_2.f(dragOffset.element, dragAmount.a)
        val layoutState: y2_2 = selectionState.b
        val value: z2_2 = selectionState.a
        val layoutResult: l0_2? = layoutState.b()
        if (layoutResult != null) {
            val textLayout: m_2 = layoutResult.b
            val handleOffset = c_2.f(totalOffset.element, dragOffset.element)
            selectionState.y(selectionAnchor, handleOffset)
            // The fixed end is split out of the packed long. For example, dragging the end handle
            // over 0x0000000300000007 keeps start 3.
            var startOffset = if (isStartHandle) textLayout.g(selectionState.n()) else (value.d().d shr 32).toInt()
            var endOffset = if (isStartHandle) (value.d().d and 0xffffffffL).toInt() else textLayout.g(selectionState.n())
            val originalSelection = value.d().d
            val actualNewSelection = selectionState.z(value.d(), startOffset, endOffset, isStartHandle, y0.w_2.a_2.e, false, false)
            // The result is written in every case except when the original fails r0_2.c and the
            // new one passes it.
            if (r0_2.c(originalSelection) || !r0_2.c(actualNewSelection)) {
                value.j(actualNewSelection)
            }
        }
    }
}
