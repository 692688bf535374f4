/*
 * Each call flips the Boolean in expandedState and then sets callbacks.e to true.
 */
package app.download2

import androidx.compose.runtime.MutableState
import s3.o_2

class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val callbacks: o_2
) : () -> Unit {

    override fun invoke() {
        val current: Boolean = expandedState.value
        expandedState.value = !current
        callbacks.e = true
    }
}
