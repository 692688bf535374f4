/*
 * Each Long emitted by a flow built from MidnightFlowCoroutine triggers a launch of
 * ResetAllStateCoroutine in the app scope, and invoke wraps run as a block that a coroutine launch
 * can take.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import app.download.MidnightFlowCoroutine
import app.init2.AppScopeHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object InitMonitorCoroutine {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        val flow = flow(MidnightFlowCoroutine())
        flow.collect(LongValueCollector)
    }

    private object LongValueCollector : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            value.toLong()
            // Launching lets emit return at once, so collection of the next value is not held up
            // while a reset runs.
            AppScopeHolder.appScope.launch(block = ResetAllStateCoroutine())
        }
    }
}
