/*
 * Waits five seconds, flips the flag, then calls timeout 200 ms later.
 */
package app.floating.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun LongPressResetTimer(
    timeout: () -> Unit,
    state: MutableState<Boolean>
) {
    delay(5000L)
    state.value = !state.value
    delay(10 * 20L)
    timeout()
}
