/*
 * Runs a notification reward claim. It marks the stored notification state as claimed, records a
 * no-ads window for the reward time, emits a NotificationClaimShow event on game2ClaimEvents, and
 * logs the success.
 */
package app.welfare

import app.callbacks.ClaimCallback
import logging.AppLogger as Logger
import kotlinx.coroutines.flow.first
import app.welfare.data.ClaimSource
import app.welfare.data.NotificationClaimShow
import app.welfare.data.SaveNotificationSuspend
import app.welfare.data.WelfareType
import androidx.datastore.preferences.core.edit
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState
import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager

class ClaimNotificationCoroutine(private val notificationUiState: NotificationUIState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val oldState = WelfareManager.welfareRepository.notificationFlow().first()
        // Sets a flag rather than incrementing a counter, so a second claim saves the same state
        // again.
        val newState = oldState.copy(claimed = true)
        // The edit block is a SaveNotificationSuspend object built from the repository and the new
        // state, not an inline lambda.
        WelfareManager.welfareRepository.dataStore.edit(
            SaveNotificationSuspend(WelfareManager.welfareRepository, newState)
        )
        WelfareManager.recordNoAdsWindow(notificationUiState.rewardTime)
        // This event goes out before the success is logged, the reverse of the order in the game
        // claim.
        WelfareManager.game2ClaimEvents.emit(NotificationClaimShow(true, notificationUiState))
        WelfareManager.logClaimSuccess(ClaimSource.NOTIFICATION, WelfareType.NOTIFICATION)
        Logger.tag("welfare_tag")
        Logger.log(ClaimCallback(newState, 3))
    }
}
