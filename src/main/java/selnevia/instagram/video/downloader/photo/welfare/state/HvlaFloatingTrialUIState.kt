/*
 * Display state for a floating trial welfare entry that carries a ready-made remainText. Unlike
 * the sibling states, show and claimed have no defaults here.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

data class HvlaFloatingTrialUIState(
    override val show: Boolean,
    override val claimed: Boolean,
    val remainText: String
) : UIState() {
    override val welfareName: String
        get() = WELFARE_HVLA_FLOATING_TRIAL

    /**
     * Reports NO_ADS, the same type as NoAdsUIState, so only welfareName tells the two apart.
     */
    override val welfareType: WelfareType
        get() = WelfareType.NO_ADS

    companion object {
        const val WELFARE_HVLA_FLOATING_TRIAL = "welfare_hvla_floating_trial"
    }
}
