/*
 * Collects WelfareManager's first game UI flow, skipping null values and passing on only changes
 * of isPlaying. Leading non-playing states are dropped, and each remaining state goes to the
 * shared GameStateEmitter. For example, the sequence false, false, true, true, false delivers true
 * and then false.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

class InitGameStateCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skip the leading non-playing states, then react to every playing-flag change
        WelfareManager.game1UIFlow.filterNotNull()
            .distinctUntilChangedBy { it.isPlaying }
            .dropWhile(InitGameStateFilter())
            .collect(GameStateEmitter.INSTANCE)
    }
}
