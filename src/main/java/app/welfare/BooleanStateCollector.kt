/*
 * Mirrors every Boolean from WelfareManager.notificationClaimEvents into WelfareManager.vipFlag,
 * suspending in run until that flow completes or the collecting coroutine is cancelled.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

internal object BooleanStateCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        WelfareManager.notificationClaimEvents
            .collect(BooleanStateSink)
    }

    private object BooleanStateSink : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A plain overwrite with no comparison to the previous value, so equal emissions
            // simply reassign it.
            WelfareManager.vipFlag.value = value
        }
    }
}
