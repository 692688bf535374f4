/*
 * Handles each game UI state that reaches it from the first game flow. It logs the state, then
 * claims the game reward when the state is playing and refreshes the game state otherwise. One
 * shared instance is kept in the companion object.
 */
package app.welfare

import logging.AppLogger as Logger
import app.dialog.StateProvider
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.FlowCollector
import welfare.WelfareManager

class GameStateEmitter : FlowCollector<GameUIState> {
    override suspend fun emit(value: GameUIState) {
        Logger.tag("welfare_tag")
        Logger.log(StateProvider(value, 2))
        // A playing state leads to a claim, and a non-playing state only leads to a refresh.
        if (value.isPlaying) {
            WelfareManager.claimGameReward(value)
        } else {
            WelfareManager.refreshGameState(value)
        }
    }

    companion object {
        val INSTANCE: GameStateEmitter = GameStateEmitter()
    }
}
