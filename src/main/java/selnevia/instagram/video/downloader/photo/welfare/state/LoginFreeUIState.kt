/*
 * Display state for a login-free welfare entry. It keeps daily claim, completion and reward
 * counters plus remaining no-ads times, all zero by default.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

data class LoginFreeUIState(
    override val show: Boolean = false,
    override val claimed: Boolean = false,
    val totalDailyClaimTime: Int = 0,
    val claimTime: Int = 0,
    val completeTimes: Int = 0,
    val rewardTimes: Int = 0,
    val remainNoAdsTimes: Int = 0
) : UIState() {
    /**
     * A fixed name, unlike GameUIState, which takes its name from the game type.
     */
    override val welfareName: String
        get() = "welfare_no_login"
    override val welfareType: WelfareType
        get() = WelfareType.FREE_LOGIN
}
