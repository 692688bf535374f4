package app.zenroto.userinfo

import valbefen.ValbeFenView
import ads.family.AdBannerInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout
import reward.RewardStatus
import welfare.ui.WelfareDialogViewModel

// Shared body of two lambdas; the index picks which one runs.
internal class PreviewDispatchLambda(private val receiver: Any?, private val index: Int) : (Any?) -> Any? {

    /**
     * Index 0 needs a MultiInfoLayout receiver and an AdBannerInfo argument and returns a
     * ValbeFenView. Any other index needs a WelfareDialogViewModel and RewardStatus. Wrong types
     * throw ClassCastException.
     */
    override fun invoke(a: Any?): Any? {
        when (this.index) {
            0 -> {
                val layout = this.receiver as MultiInfoLayout
                val familyInfo = a as AdBannerInfo
                return ValbeFenView(
                    layout.context,
                    "ad_icon_gallery_video",
                    "Preview",
                    familyInfo,
                    R.layout.layout_family_preview_icon
                )
            }
            else -> {
                (this.receiver as WelfareDialogViewModel).rewardStatusFlow.value = a as RewardStatus
                // The second branch only sets the flow value and returns Unit.
                return Unit
            }
        }
    }
}
