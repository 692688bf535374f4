/*
 * Pairs a suspending drag detector, given a state and bounds, with an end hook.
 */
package app.textfield.selection

import w1.e_2

interface SelectionDragCallbacks { suspend fun detectDrag(state: TextFieldSelectionState, bounds: e_2) : Unit
    fun onDragEnd() : Unit
}
