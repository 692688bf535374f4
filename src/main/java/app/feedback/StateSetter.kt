/*
 * Callback that writes each received string into the given Compose state.
 */
package app.feedback

import androidx.compose.runtime.MutableState

class StateSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
