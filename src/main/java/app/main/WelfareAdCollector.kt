/*
 * Keeps two welfare views in the main activity in step with three flows: the ad-free state from
 * the welfare view model, and the trial status and remaining-time text from the floating trial
 * manager. combine emits again whenever any source changes, once every source has emitted, and
 * collect suspends until its coroutine is cancelled.
 */
package app.main

import android.view.View
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager
import kotlinx.coroutines.flow.combine

internal class WelfareAdCollector(private val activity: MainActivity) {

    suspend fun collect() {
        combine(
            activity.welfareViewModel.adFreeState,
            HvlaFloatingTrialManager.inTrialFlow,
            HvlaFloatingTrialManager.remainingTextFlow
        ) { welfareState, isInTrialFlow, remainingTextFlow ->
            Triple(welfareState, isInTrialFlow, remainingTextFlow)
        }.collect { (welfareState, isInTrialFlow, remainingTextFlow) ->
            val trialTextLayout = activity.binding.tvWelfareTrial
            // Each view is updated only when the binding provides it.
            if (trialTextLayout != null) {
                trialTextLayout.visibility = if (isInTrialFlow) View.VISIBLE else View.GONE
                trialTextLayout.text = remainingTextFlow
            }

            val rewardsGift = activity.binding.ivWelfareAdFree
            if (rewardsGift != null) {
                // The gift icon shows only outside a trial while the first ad-free value is true;
                // for example, trial false and first true gives VISIBLE.
                rewardsGift.visibility =
                    if (!isInTrialFlow && welfareState.first) View.VISIBLE else View.GONE
                // The step-one image is used only when the second value is exactly 1; any other
                // value shows step two.
                rewardsGift.setImageResource(
                    if (welfareState.second == 1) R.drawable.ic_welfare_ad_free_step1 else R.drawable.ic_welfare_ad_free_step2
                )
            }
        }
    }
}
