/*
 * Clears each day-bound welfare state whose last activity fell on a different day than now, then
 * runs the notification permission check and refresh. The no-ads state is judged by its last
 * download time, the login-free state by its last completion time, and each of the three game
 * types by the later of its two stamps. Each stale state is replaced by an object built from zeros
 * and saved on its own.
 */
package app.welfare

import app.download.DateFormatUtil
import game.GameType
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareGameState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import kotlin.math.max
import kotlinx.coroutines.flow.first
import welfare.WelfareManager

internal class ResetAllStateCoroutine() : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        // Each check reads the current time separately, so a run that crosses midnight can judge
        // later checks against the new day.
        if (!DateFormatUtil.isSameDay(
                repository.noAdsStateFlow().first().lastDownloadTime,
                System.currentTimeMillis()
            )
        ) {
            // 重置免广页面状态
            repository.saveNoAds(WelfareNoAdsState(0, 0L, 0))
        }
        if (!DateFormatUtil.isSameDay(
                repository.loginFreeStateFlow().first().lastCompleteTime,
                System.currentTimeMillis()
            )
        ) {
            // 重置免登页面状态
            repository.saveLoginFree(WelfareLoginFreeState(0, 0L, 0))
        }
        if (!DateFormatUtil.isSameDay(
                repository.gameStateFlow(GameType.GAME1).first().let {
                    // The later of the two stamps counts as the last activity, so a session
                    // started yesterday but stopped today keeps today's stop stamp and is not
                    // reset.
                    max(it.lastStartPlayTimeStamp, it.lastStopPlayTimeStamp)
                }, System.currentTimeMillis()
            )
        ) {
            // 重置游戏状态
            repository.saveGameState(GameType.GAME1, WelfareGameState(0, 0L, 0L, 0, 0))
        }
        if (!DateFormatUtil.isSameDay(
                repository.gameStateFlow(GameType.GAME2).first().let {
                    max(it.lastStartPlayTimeStamp, it.lastStopPlayTimeStamp)
                }, System.currentTimeMillis()
            )
        ) {
            // 重置游戏状态
            repository.saveGameState(GameType.GAME2, WelfareGameState(0, 0L, 0L, 0, 0))
        }
        if (!DateFormatUtil.isSameDay(
                repository.gameStateFlow(GameType.GAME3).first().let {
                    max(it.lastStartPlayTimeStamp, it.lastStopPlayTimeStamp)
                }, System.currentTimeMillis()
            )
        ) {
            // 重置游戏状态
            repository.saveGameState(GameType.GAME3, WelfareGameState(0, 0L, 0L, 0, 0))
        }
        // Runs after all the checks, whether or not anything was cleared.
        WelfareManager.checkNotificationPermissionAndRefresh()
    }
}
