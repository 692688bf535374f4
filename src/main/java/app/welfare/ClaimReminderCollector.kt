package app.welfare

import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects Game 3 UI state and auto-claims when available.
 */
internal object ClaimReminderCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }


    /**
     * Collects distinct [WelfareManager.game3UIFlow] states
     * and claims reward when completed but not claimed.
     */
    suspend fun run() {
        // A new state with unchanged completeTimes is skipped, so changes only to claimed or
        // claimTime never trigger a claim.
        WelfareManager.game3UIFlow.filterNotNull()
            .distinctUntilChangedBy { it.completeTimes }
            .collect(ClaimReminderHandler)
    }

    /**
     * Handles game state changes and auto-claims when eligible.
     */
    private object ClaimReminderHandler : FlowCollector<GameUIState> {
        override suspend fun emit(value: GameUIState) {
            WelfareLog.d { "Welfare state changed: $value" }
            // Eligible only when completions outnumber claims, e.g. completeTimes 3, claimTime 2,
            // claimed false triggers a claim.
            if (value.completeTimes > 0 && !value.claimed && value.claimTime < value.completeTimes) {
                WelfareLog.d { "Welfare is claimable, claiming now" }
                WelfareManager.claimGameIfAvailable(value)
            }
        }
    }
}
