package app.welfare

import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

internal object NoAdsTimeCollector {
    suspend fun run() {
        WelfareManager.welfareRepository
            .remainLoginFreeTimesFlow
            .collect(IntValueSink)
    }

    private object IntValueSink : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Each emitted value overwrites claimIndex; the latest one wins.
            WelfareManager.claimIndex = value
        }
    }
}
