/*
 * Asks the provider for an ad, then suspends until its state flow shows Success or Error,
 * swallowing any error the flow raises.
 */
package ad.core

import ads.data.AdState
import flows.awaitOnFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

class AwaitUntilValidCoroutine(
    private val controller: AdProvider,
    private val caller: String,
    private val placement: String,
) {
    suspend operator fun invoke() {
        controller.getOrLoadAd(caller, placement)
        // 等待状态变为成功或失败
        controller.stateFlow.filter { it is AdState.Success<*> || it is AdState.Error }
            .catch { }
            .onCompletion { }
            .awaitOnFlow()
    }
}
