package aigc.hottemplate

import aigc.create.GenerateState
import kotlinx.coroutines.delay

/**
 * On failure, recover to the idle state after a slight delay.
 */
internal suspend fun AigcHotTemplateViewModel.onCreateFailedDelay() {
    // Keeps the failed state visible for 2.5 seconds before idle.
    delay(2500L)
    generateStatus.value = GenerateState.IdleState
}
