package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import welfare.WelfareManager

object WelfareNoAdsStateWatcher {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        // Nulls are dropped, and consecutive states with an equal key are skipped.
        WelfareManager.noAdsUIFlow.filterNotNull().distinctUntilChangedBy(NoAdsStateKeySelector())
            .collect(WelfareUnlockEmitter)
    }
}
