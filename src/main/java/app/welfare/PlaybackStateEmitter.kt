/*
 * Handles each state of the second game flow that reaches it. It logs the state, then claims the
 * game reward when the state is playing and refreshes the game state when it is not. The collector
 * uses one shared instance from the companion object.
 */
package app.welfare

import app.callbacks2.MixedSupplierLambda
import logging.AppLogger as Logger
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

class PlaybackStateEmitter : FlowCollector<GameUIState> {
    override suspend fun emit(value: GameUIState) {
        Logger.tag("welfare_tag")
        Logger.log(MixedSupplierLambda(value, 2))
        // Each state here differs from the previous one in isPlaying, so claims and refreshes take
        // turns.
        if (value.isPlaying) {
            WelfareManager.claimGameReward(value)
        } else {
            WelfareManager.refreshGameState(value)
        }
    }

    companion object {
        val INSTANCE: PlaybackStateEmitter = PlaybackStateEmitter()
    }
}
