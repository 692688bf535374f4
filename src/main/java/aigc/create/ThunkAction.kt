/*
 * Packs unrelated callbacks into one function class; the integer tag selects the behaviour and
 * fixes which type owner must be.
 */
package aigc.create

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.webview.CapturedExchange

class ThunkAction(
    private val owner: Any,
    private val tag: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (tag) {
            0 -> {
                val vm = owner as AigcCreateViewModel
                // Launching only from Idle keeps a second tap from starting a parallel submission.
                if (vm.generateState.value == GenerateState.IdleState) {
                    vm.viewModelScope.launch {
                        OnGenerateClickCoroutine(vm).run()
                    }
                }
                Unit
            }

            // Tags other than 0 only build and return a log message; any tag beyond 1 expects
            // owner to be a resource id string.
            1 -> {
                val exchange = owner as CapturedExchange
                "[${exchange.id}] stories parse failed (status != success or empty)"
            }

            else -> {
                val resId = owner as String
                "[${Thread.currentThread().name}]ParallelCacheWriter jobs are deleted, will remove resource($resId)"
            }
        }
    }
}
