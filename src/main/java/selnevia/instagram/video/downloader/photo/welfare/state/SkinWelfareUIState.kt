/*
 * Immutable UI state for the skin welfare entry; skinId has no default, so each construction must
 * supply it.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

data class SkinWelfareUIState(
    override val show: Boolean = false,
    override val claimed: Boolean = false,
    val completed: Boolean = false,
    val skinId: String,
) : UIState() {
    /**
     * Same string as the welfare_skin key in WelfareConfig.
     */
    override val welfareName: String
        get() = "welfare_skin"
    override val welfareType: WelfareType
        get() = WelfareType.SKIN
}
