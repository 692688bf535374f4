/*
 * Closes a play session for one game type and turns its length into progress. It reads the saved
 * state once and returns early when no session is open or the session lasted under a second.
 * Otherwise it adds the seconds to the accumulated time, then either saves the running total with
 * a retain prompt or counts one completion.
 */
package app.welfare

import app.core.GameInfoSupplier
import app.welfare.data.GameRetainShow
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.first
import logging.AppLogger
import welfare.WelfareManager

internal class RecordGameStopCoroutine(
    private val gameUiState: GameUIState
) {
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        // A session is open only when a start stamp exists and no stop was saved after it, so a
        // repeated stop call returns early once a stop has been saved.
        val currentState = repository.gameStateFlow(gameUiState.gameType).first()
        // 没有开始计时，直接返回
        if (currentState.lastStartPlayTimeStamp <= 0L ||
            currentState.lastStopPlayTimeStamp >= currentState.lastStartPlayTimeStamp
        ) {
            return
        }
        // Example: a start at 10,000 ms and now at 12,500 ms give 2 seconds, because integer
        // division drops the remainder. A clock set back gives 0.
        val nowTime = System.currentTimeMillis()
        // 游戏停止，计算本次游戏时间
        val playSeconds =
            ((nowTime - currentState.lastStartPlayTimeStamp) / 1000).coerceAtLeast(0L).toInt()

        AppLogger.instance.tag("welfare_tag")
        AppLogger.instance.logEvent(
            Analytics(
                playSeconds
            )
        )
        if (playSeconds <= 0) {
            return
        }
        // Example: 40 saved seconds plus 25 new ones give 65. With needPlayTime 60 that counts as
        // a completion, and the 5 extra seconds are dropped rather than carried over.
        val totalPlaySeconds = currentState.currentPlayTime + playSeconds

        // 未满足一次游戏完成条件：时长累加
        if (totalPlaySeconds < gameUiState.needPlayTime) {
            repository.saveGameState(
                gameType = gameUiState.gameType, state = currentState.copy(
                    lastStopPlayTimeStamp = nowTime, currentPlayTime = totalPlaySeconds
                )
            )

            AppLogger.instance.tag("welfare_tag")
            AppLogger.instance.logEvent(
                VipManager(
                    totalPlaySeconds
                )
            )
            WelfareManager.skinClaimEvents.emit(
                GameRetainShow(
                    true, (gameUiState.needPlayTime - totalPlaySeconds),
                    gameUiState,
                )
            )
        } else {
            // 一次完成
            val newCompleteTimes = currentState.completeTimes + 1
            // 进度归零，累计总完成次数
            repository.saveGameState(
                gameType = gameUiState.gameType,
                state = currentState.copy(
                    completeTimes = newCompleteTimes, currentPlayTime = 0, // 时间用完就归零
                    lastStopPlayTimeStamp = nowTime
                )
            )
            AppLogger.instance.tag("welfare_tag")
            AppLogger.instance.logEvent(
                GameInfoSupplier(
                    currentState
                )
            )
        }
    }
}
