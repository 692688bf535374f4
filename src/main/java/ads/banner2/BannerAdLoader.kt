/*
 * Starts a banner request: it may wait for ad-manager initialization, then marks the state as
 * loading, stamps the start time, reports the request and fetches.
 */
package ads.banner2

import ad.core.AdType
import ads.data.AdState
import ads.manager.InitSuccessPredicate
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import share.ShareHelper

private suspend fun BaseBannerAdHelper.loadBanner(
    context: Context,
    ad: ShareHelper
) {
    //等待初始化成功
    if (isDismissible) {
        // firstOrNull suspends until a value passing InitSuccessPredicate arrives; a null manager
        // or state skips the wait.
        BaseBannerAdHelper.getAdManager()?.loadingState?.filter(InitSuccessPredicate())?.firstOrNull()
    }

    adState?.value = AdState.Loading
    // elapsedRealtime is monotonic, so wall-clock changes cannot skew load durations.
    loadStartTime = SystemClock.elapsedRealtime()
    BaseBannerAdHelper.getReporter()?.onAdRequest(BaseBannerAdHelper.getAdSourceName(), adUnitId, "", AdType.Banner)

    fetchAd(ad)
}
