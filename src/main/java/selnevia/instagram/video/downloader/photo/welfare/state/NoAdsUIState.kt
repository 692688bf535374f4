/*
 * Display state for a no-ads welfare entry. It tracks claims, a required completion count of 2
 * against a current count starting at 0, and a lock flag.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

data class NoAdsUIState(
    override val show: Boolean = false,
    override val claimed: Boolean = false,
    val totalDailyClaimTime: Int = 0,
    val claimTime: Int = 0,
    val rewardTime: Int = 0,
    val requireCompleteTimes: Int = 2,
    val currentCompleteTimes: Int = 0,
    val isLocked: Boolean = false
) : UIState() {
    override val welfareName: String
        get() = "welfare_no_ads"
    /**
     * Shared with HvlaFloatingTrialUIState, so code that needs to tell them apart must check
     * welfareName.
     */
    override val welfareType: WelfareType
        get() = WelfareType.NO_ADS
}
