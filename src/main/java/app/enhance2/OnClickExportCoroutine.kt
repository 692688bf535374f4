/*
 * Decides, when export is tapped, whether the video is exported now or a dialog comes first. The
 * remaining count is read from the view model's purchase flow on the caller's context. The
 * entitlement check and all dialog work then run on the main dispatcher. Premium users, or users
 * with a count above zero, export at once.
 */
package app.enhance2

import android.os.Bundle
import app.callbacks2.AigcViewModelProvider
import app.callbacks2.TcBundleAction
import app.download.AppUtil
import enhance.dialog.AiCountPurchaseDialog
import enhance.dialog.EnhanceInterceptDialog2
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import intercept.InterceptDialogAction
import intercept.InterceptRewardAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import purchase.hasPremiumEntitlement
import reward.RewardStatus
import reward.RewardStatusHelper

suspend fun onClickExport(activity: VideoEnhanceActivity) {
    val count = activity.getViewModel().purchaseFlow.value

    withContext(Dispatchers.Main) {
        val isPremium = hasPremiumEntitlement()
        if (!isPremium && count <= 0) {
            if (!hasPremiumEntitlement()) {
                // The reward status starts at IDEA and is shared by the reward helper's updater
                // and the dialog.
                val status = MutableStateFlow(RewardStatus.IDEA)
                val rewardStatusHelper = RewardStatusHelper(
                    Bundle().apply { putString("from", "EnhanceIntercept") },
                    "enhance",
                    null,
                    InterceptRewardAction(activity, 1),
                    RewardStatusUpdater(status)
                )
                val dialog = EnhanceInterceptDialog2(
                    activity,
                    rewardStatusHelper,
                    status,
                    VideoEnhanceToggleHandler(activity),
                    InterceptDialogAction(activity, 1)
                )
                activity.enhanceStatus = dialog
                AppUtil.showDialogFragment(dialog, activity)
            } else {
                // Reached only when the second entitlement check returns true. Confirming exports
                // the video, and the other callback dismisses the activity's video player dialog.
                val dialog = AiCountPurchaseDialog(
                    activity,
                    { activity.exportVideo() },
                    { activity.videoPlayerDialog?.dismissAllowingStateLoss() }
                )
                activity.videoPlayer = dialog
                AppUtil.showDialogFragment(dialog, activity)
            }
        } else {
            activity.exportVideo()
        }
    }
}
