package app.welfare

import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

internal object BooleanStateCollector {
    suspend fun run() {
        WelfareManager.notificationClaimEvents
            .collect(BooleanStateSink)
    }

    private object BooleanStateSink : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Each claim event overwrites vipFlag; the latest value wins.
            WelfareManager.vipFlag.value = value
        }
    }
}
