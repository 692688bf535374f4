package app.welfare

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import welfare.WelfareManager

object WelfareNoAdsStateWatcher {
    suspend fun run() {
        // Nulls are dropped, and consecutive states with an equal key are skipped.
        WelfareManager.noAdsUIFlow.filterNotNull().distinctUntilChangedBy(NoAdsStateKeySelector())
            .collect(WelfareUnlockEmitter)
    }
}
