/*
 * Immutable UI state for the notification welfare entry, fixing its name and type while callers
 * supply visibility, claim, completion and reward time.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

data class NotificationUIState(
    override val show: Boolean = false,
    override val claimed: Boolean = false,
    val completed: Boolean = false,
    val rewardTime: Int = 0,
) : UIState() {
    /**
     * Same string as the welfare_notification key in WelfareConfig.
     */
    override val welfareName: String
        get() = "welfare_notification"
    override val welfareType: WelfareType
        get() = WelfareType.NOTIFICATION
}
