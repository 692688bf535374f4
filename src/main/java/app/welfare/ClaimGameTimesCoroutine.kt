/*
 * Runs a game reward claim as a suspend function of a coroutine scope, whose scope argument is not
 * used. It records a no-ads window for the reward time, raises the stored claim count for the
 * state's game type, logs the success, and emits a GameClaimShow event for the UI.
 */
package app.welfare

import app.welfare.data.ClaimSource
import app.welfare.data.GameClaimShow
import app.welfare.data.WelfareType
import app.core.ActivitySaveStateLogger
import logging.AppLogger as Logger
import kotlinx.coroutines.flow.first
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager

class ClaimGameTimesCoroutine(private val gameUiState: GameUIState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WelfareManager.recordNoAdsWindow(gameUiState.rewardTime)
        // first() reads only the current stored value and then stops collecting, so the count
        // update that follows works from a single snapshot.
        val state = WelfareManager.welfareRepository.gameStateFlow(gameUiState.gameType).first()
        // copy keeps every other field and adds one claim, so claimTime 3 becomes 4.
        val newState = state.copy(claimTime = state.claimTime + 1)
        WelfareManager.welfareRepository.saveGameState(gameUiState.gameType, newState)
        WelfareManager.logClaimSuccess(ClaimSource.PLAY_GAME, WelfareType.PLAY_GAME)
        Logger.tag("welfare_tag")
        Logger.log(ActivitySaveStateLogger(newState, 2))
        WelfareManager.game1ClaimEvents.emit(GameClaimShow(true, gameUiState))
    }
}
