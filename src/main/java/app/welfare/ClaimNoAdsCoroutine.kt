/*
 * Runs a no-ads reward claim. It raises the stored no-ads claim count by one and saves it, then
 * records a no-ads window for the reward time and logs the success. Unlike the game claim, it
 * saves the state before recording the window and emits no UI event.
 */
package app.welfare

import app.core.ActivityStartedLogger
import logging.AppLogger as Logger
import kotlinx.coroutines.flow.first
import app.welfare.data.ClaimSource
import app.welfare.data.WelfareType
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager

class ClaimNoAdsCoroutine(private val noAdsUiState: NoAdsUIState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = WelfareManager.welfareRepository.noAdsStateFlow().first()
        // Adds one claim to the snapshot read just above, for example 2 becomes 3.
        val newState = state.copy(claimTime = state.claimTime + 1)
        WelfareManager.welfareRepository.saveNoAdsState(newState)
        WelfareManager.recordNoAdsWindow(noAdsUiState.rewardTime)
        WelfareManager.logClaimSuccess(ClaimSource.NO_ADS, WelfareType.NO_ADS)
        Logger.tag("welfare_tag")
        Logger.log(ActivityStartedLogger(newState, 1))
    }
}
