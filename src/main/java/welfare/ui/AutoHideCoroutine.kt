/*
 * Hides the card after one second, then clears MainUiState.showAdFreeClaimSuccess 800 ms later,
 * which leaves room for the exit animation before the dialog leaves composition.
 */
package welfare.ui

import androidx.compose.runtime.MutableState
import app.main.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideCoroutine(val visible: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        visible.value = false
        delay(800L)
        MainUiState.showAdFreeClaimSuccess.value = false
    }
}
