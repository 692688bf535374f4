/*
 * Immutable display state for a play-game welfare entry, so changes need copy(). Counters start at
 * zero and needPlayTime at 60.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType
import game.GameType

data class GameUIState(
    override val show: Boolean = false,
    override val claimed: Boolean = false,
    val gameType: GameType,
    val gameAddress: String? = null,
    val totalDailyClaimTime: Int = 0,
    val completeTimes: Int = 0,
    val claimTime: Int = 0,
    val rewardTime: Int = 0,
    val needPlayTime: Int = 60,
    val currentPlayTime: Int = 0,
    val playGameInApp: Boolean = true,
    val isPlaying: Boolean = false
) : UIState() {
    /**
     * Taken from gameType's key instead of a fixed string, so each GameType can report its own
     * name, while welfareType stays PLAY_GAME.
     */
    override val welfareName: String
        get() = gameType.key

    override val welfareType: WelfareType
        get() = WelfareType.PLAY_GAME
}
