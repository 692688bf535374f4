package app.enhance2

import androidx.compose.runtime.MutableState
import s3.o_2

/**
 * Each call inverts expandedState and sets dismissFlag.e to true. This class never resets it.
 */
class ToggleExpandAction(
    private val expandedState: MutableState<Boolean>,
    private val dismissFlag: o_2
) : Function0<Unit> {
    override fun invoke() {
        // Flips the flag and marks the constraint set as dirty.
        expandedState.value = !expandedState.value
        dismissFlag.e = true
    }
}
