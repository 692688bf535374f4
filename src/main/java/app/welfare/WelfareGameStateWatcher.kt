package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects Game 3 UI state once a game has started playing and reacts
 * to every change of the playing flag.
 */
internal object WelfareGameStateWatcher {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }


    /**
     * Collects [WelfareManager.game3UIFlow], skipping states until the first
     * playing one, then forwards each state to [WelfareManager].
     */
    suspend fun run() {
        // Only changes of isPlaying pass, and leading not-playing states are dropped, so the first
        // handled state is always playing and each later false marks play ending.
        WelfareManager.game3UIFlow.filterNotNull()
            .distinctUntilChangedBy { it.isPlaying }
            .dropWhile { !it.isPlaying }
            .collect { state ->
                WelfareLog.d { "Game state changed, isPlaying ${state.isPlaying}" }
                if (state.isPlaying) {
                    WelfareManager.claimGameReward(state)
                } else {
                    WelfareManager.refreshGameState(state)
                }
            }
    }
}
