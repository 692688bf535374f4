package app.welfare

import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects welfare state updates and auto-claims rewards
 * when the user has completed requirements but hasn't claimed yet.
 */
internal object WelfareClaimCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }


    /**
     * Collects welfare state and claims reward when completed but not claimed.
     */
    suspend fun run() {
        // States repeating the same completeTimes are skipped, even if claimed or claimTime
        // changed in between.
        WelfareManager.game1UIFlow.filterNotNull()
            .distinctUntilChangedBy { it.completeTimes }
            .collect(ClaimableStateHandler)
    }

    /**
     * Handles welfare state changes and auto-claims when eligible.
     */
    private object ClaimableStateHandler : FlowCollector<GameUIState> {
        override suspend fun emit(value: GameUIState) {
            WelfareLog.d { "Welfare state changed: $value" }
            // Claimable only when claims lag completions, e.g. completeTimes 2, claimTime 1,
            // claimed false claims; claimTime 2 does not.
            if (value.completeTimes > 0 && !value.claimed && value.claimTime < value.completeTimes) {
                WelfareLog.d { "Welfare is claimable, claiming now" }
                WelfareManager.claimGameIfAvailable(value)
            }
        }
    }
}
