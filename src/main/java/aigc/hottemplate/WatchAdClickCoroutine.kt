package aigc.hottemplate

import app.advert.AdvertHelper
import app.core.AppConfig
import app.core.LoadFailedToastRunnable
import com.blankj.utilcode.util.ThreadUtils

/**
 * Processes click events for watching an ad.
 */
internal suspend fun AigcHotTemplateViewModel.watchAdClick(from: String) {
    // vipFlag stays true while an ad loads and is cleared on every path.
    vipFlag.value = true

    // When enabled, try this ad first; otherwise fall back to the reward ad.
    if (AppConfig.isFullscreenEnabled()) {
        AdvertHelper.appOpenAdUnitIds.awaitAdToLoad()?.let { adObj ->
            vipFlag.value = false
            // Generation is not started here; the request and its source are recorded instead.
            pendingGenerate = true
            pendingFrom = from
            adObj.show("AIGenerate")
            return
        }
    }

    val adObj = AdvertHelper.rewardAdUnitIds.awaitAdToLoad()
    vipFlag.value = false
    if (adObj != null) {
        generate(from, true, true)
    } else {
        // No reward ad loaded, so only a toast is shown.
        ThreadUtils.runOnUiThread(LoadFailedToastRunnable())
    }
}
