/*
 * Runs a free-login reward claim. It adds the UI state's reward count to the stored remaining
 * free-login count, raises the login-free claim counter, logs the success, and emits true on
 * notificationClaimEvents. The remaining count is written before the claim counter, each in its
 * own save.
 */
package app.welfare

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.core.ActivityResumedLogger
import logging.AppLogger as Logger
import kotlinx.coroutines.flow.first
import app.welfare.data.ClaimSource
import app.welfare.data.WelfareType
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager

class ClaimLoginFreeCoroutine(private val loginFreeUiState: LoginFreeUIState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentRemaining = WelfareManager.welfareRepository.remainLoginFreeTimesFlow().first()
        // Clamps a negative stored count to 0 before adding, so a stored -2 with a reward of 5
        // gives 5, not 3.
        val safeRemaining = if (currentRemaining < 0) 0 else currentRemaining
        val newRemaining = loginFreeUiState.rewardTimes + safeRemaining
        WelfareManager.welfareRepository.dataStore.edit {
            // Writes straight into the repository's DataStore preferences under the key
            // remain_login_free_times, not through a repository save method.
            it[intPreferencesKey("remain_login_free_times")] = newRemaining
        }
        val oldState = WelfareManager.welfareRepository.loginFreeStateFlow().first()
        // Only claimTime changes: a claimTime of 0 becomes 1 and the other fields are copied as
        // they are.
        val newState = oldState.copy(claimTime = oldState.claimTime + 1)
        WelfareManager.welfareRepository.saveLoginFreeState(newState)
        WelfareManager.logClaimSuccess(ClaimSource.FREE_LOGIN, WelfareType.FREE_LOGIN)
        Logger.tag("welfare_tag")
        Logger.log(ActivityResumedLogger(newState, 3))
        WelfareManager.notificationClaimEvents.emit(true)
    }
}
