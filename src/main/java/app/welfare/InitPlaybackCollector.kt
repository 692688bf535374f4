/*
 * Collects WelfareManager's second game UI flow in the same way. Nulls are skipped, and
 * PlayingOrApiUrlPredicate with kind 0 makes only changes of isPlaying pass. Leading non-playing
 * states are dropped by PlaybackFinishedFilter, and the remaining states go to the shared
 * PlaybackStateEmitter.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

class InitPlaybackCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skip the leading non-playing states, then react to every playing-flag change
        WelfareManager.game2UIFlow.filterNotNull()
            .distinctUntilChangedBy(PlayingOrApiUrlPredicate(0))
            .dropWhile(PlaybackFinishedFilter())
            .collect(PlaybackStateEmitter.INSTANCE)
    }
}
