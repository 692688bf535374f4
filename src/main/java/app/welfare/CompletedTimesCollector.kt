/*
 * Auto-claims game 2 rewards: run drops null states and repeated completeTimes values from
 * WelfareManager.game2UIFlow, and the private collector asks WelfareManager to claim when a state
 * is eligible.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

internal object CompletedTimesCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        // States differing only in claimed or claimTime are dropped here, so they never trigger a
        // recheck.
        WelfareManager.game2UIFlow.filterNotNull()
            .distinctUntilChangedBy { it.completeTimes }
            .collect(ClaimableReminderHandler)
    }

    private object ClaimableReminderHandler : FlowCollector<GameUIState> {
        override suspend fun emit(value: GameUIState) {
            WelfareLog.d { "Welfare state changed: $value" }
            // E.g. completeTimes 3, claimTime 2, unclaimed: claims; claimTime 3 or completeTimes
            // 0: skips.
            if (value.completeTimes > 0 && !value.claimed && value.claimTime < value.completeTimes) {
                WelfareLog.d { "Welfare is claimable, claiming now" }
                WelfareManager.claimGameIfAvailable(value)
            }
        }
    }
}
