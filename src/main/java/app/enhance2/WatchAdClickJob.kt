/*
 * Unlocks at once, with no ad, for a user who holds any entitlement. Otherwise it tries to show a
 * ready ad, then waits for one to load with the loading flag raised; onAdUnlocked gets false only
 * for entitled users.
 */
package app.enhance2

import purchase.hasAnyEntitlement
import com.blankj.utilcode.util.ThreadUtils
import ad.core.AdType
import app.advert.AdvertHelper
import app.core.LoadFailedToastRunnable

class WatchAdClickJob(private val viewModel: PhotoEnhanceViewModel) {
    suspend fun run() {
        if (hasAnyEntitlement()) {
            viewModel.onAdUnlocked(false)
            return
        }
        val shown = AdvertHelper.showAdIfReady(
            AdvertHelper.getRewardAdUnitIds(),
            AdType.Interstitial,
            "AIGenerate",
            false,
            false
        )
        if (shown) {
            viewModel.onAdUnlocked(true)
            return
        }
        //重新拉取
        viewModel.loadingState.value = true
        val adUnitId = AdvertHelper.getRewardAdUnitIds()
        val baseAd = AdvertHelper.awaitAdToLoad(adUnitId)
        viewModel.loadingState.value = false
        // Any non-null loaded ad counts as unlocked; a null result posts a load-failure toast on
        // the UI thread.
        if (baseAd != null) {
            viewModel.onAdUnlocked(true)
        } else {
            ThreadUtils.runOnUiThread(LoadFailedToastRunnable())
        }
    }


}
