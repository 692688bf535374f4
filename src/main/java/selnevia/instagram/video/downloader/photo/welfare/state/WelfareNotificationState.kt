/*
 * Holds the notification benefit's claimed and completed flags and merges them with a
 * WelfareNotification config into a NotificationUIState.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

/**
 * @description Notification Benefits UI status Model
 */
data class WelfareNotificationState(
    val claimed: Boolean = false,
    val completed: Boolean = false
) {

    companion object {

    }

    fun toUIState(
        config: WelfareNotification?
    ): NotificationUIState? {
        // A missing config yields null, whatever the flags are; visibility and reward time come
        // only from the config.
        config ?: return null
        return NotificationUIState(
            show = config.isOpen,
            claimed = this.claimed,
            completed = this.completed,
            rewardTime = config.rewardTime
        )
    }

}
