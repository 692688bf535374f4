/*
 * When invoked, writes the value captured at construction into the progress state.
 */
package app.enhance2

import androidx.compose.runtime.MutableState

class SetProgressAction(
    val i: Int,
    val progressState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        progressState.value = i
    }
}
