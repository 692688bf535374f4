/*
 * Copies each Int from the repository's remainLoginFreeTimesFlow into WelfareManager.claimIndex,
 * suspending in run for as long as that flow keeps emitting.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

internal object NoAdsTimeCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        WelfareManager.welfareRepository
            .remainLoginFreeTimesFlow
            .collect(IntValueSink)
    }

    private object IntValueSink : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Overwritten on every emission; the latest value wins.
            WelfareManager.claimIndex = value
        }
    }
}
