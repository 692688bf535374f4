/*
 * Runs one of two actions chosen by kind, reading first and second as differently typed arguments
 * for each kind; callers must pass the pair that matches the kind, because a wrong pair only fails
 * with ClassCastException when invoked.
 */
package app.credits.ui

import android.content.Context
import app.welfare.data.ClaimSource
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import welfare.ui.WelfareInfoDialogParams
import welfare.ui.onInfoClick

/**
 * Shared click action. Kind 0 clears the credits result and runs the given callback;
 * any other kind opens the ad-free info dialog for a [NoAdsUIState].
 */
class AdFreeDialogAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val me = first as CreditsPurchaseViewModel
                val rewardPendingPi = second as () -> Any?
                me.successCredits.value = null
                rewardPendingPi()
            }
            else -> {
                val context = first as Context
                val state = second as NoAdsUIState
                val title = context.getString(R.string.ad_free_time, state.rewardTime)
                val totalDailyClaimTime = state.totalDailyClaimTime
                val dialogDesc = arrayListOf<String>()
                dialogDesc.add(context.getString(R.string.ad_free_time_desc0))
                dialogDesc.add(context.getString(R.string.ad_free_time_desc1))
                dialogDesc.add(context.getString(R.string.ad_free_time_desc2))
                val lastDesc = context.getString(R.string.ad_free_time_desc3_new)
                // Only the fourth line is a format pattern, filled with totalDailyClaimTime
                // through String.format in the default locale; the list keeps the order desc0 to
                // desc3.
                dialogDesc.add(String.format(lastDesc, totalDailyClaimTime))
                val updatedParams = WelfareInfoDialogParams(
                    title,
                    dialogDesc,
                    false,
                    ClaimSource.NO_ADS
                )
                // The dialog request is built fresh on each invoke from the state values current
                // at that moment.
                onInfoClick(updatedParams)
            }
        }
    }
}
