/*
 * Holds one game's progress as an immutable value: completions, start and stop timestamps, play
 * time so far and claimed time. toUIState merges it with a WelfareGame config and the caller's
 * isPlaying flag into a GameUIState.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import game.GameType

@Keep
data class WelfareGameState(
    /**
     *   当前游戏完成次数
     */
    val completeTimes: Int = 0,
    /**
     * 上一次开始游戏的时间戳
     */
    val lastStartPlayTimeStamp: Long = 0,
    /**
     *  上一次停止游戏的时间戳
     */
    val lastStopPlayTimeStamp: Long = 0,
    /**
     *  当前游戏已经游戏时长
     */
    val currentPlayTime : Int = 0,
    /**
     *   当前游戏已兑换时长
     */
    val claimTime: Int = 0
    ) {



    /**
     * Returns null without a config. claimed turns true once claimTime reaches exchangeTimes; for
     * example, claimTime 3 with exchangeTimes 3 gives true, and exchangeTimes 0 makes every state
     * claimed.
     */
    fun toUIState(gameType: GameType,config: WelfareGame?,isPlaying: Boolean): GameUIState? {
        config ?: return null
        return GameUIState(
            show = config.isOpen,
            claimed = this.claimTime >= config.exchangeTimes,
            gameType = gameType,
            gameAddress = config.gameAddress,
            totalDailyClaimTime = config.exchangeTimes,
            completeTimes = this.completeTimes,
            claimTime = this.claimTime,
            rewardTime = config.rewardTime,
            needPlayTime = config.needPlayTime,
            currentPlayTime = this.currentPlayTime,
            playGameInApp = config.playGameInApp,
            isPlaying = isPlaying
        )
    }

    companion object
}
