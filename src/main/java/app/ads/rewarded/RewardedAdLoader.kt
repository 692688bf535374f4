/*
 * Turns the callback-based RewardedAd.load into a suspending fetchAd, which RewardedLoadCallback
 * resumes with a RewardedAdImpl or an exception. Each loaded ad gets this loader's validity
 * window.
 */
package app.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ad.core.AdFactory
import ad.core.AdType
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.manager.AdManagerBase

class RewardedAdLoader(
    adPlatformImpl: AdManagerBase,
    val rewardedAdType: AdType
): AdFactory<RewardedAdImpl>(adPlatformImpl, rewardedAdType){
    // 广告有效期：1 小时
    val validDuration = 3600000L

    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        placement: String,
    ): RewardedAdImpl = suspendCancellableCoroutine { cont ->
        RewardedAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            RewardedLoadCallback(cont, adUnitId, this)
        )
        // Cancelling only runs a no-op handler; the SDK load request is not withdrawn here.
        cont.invokeOnCancellation(IgnoreErrorCallback())
    }
}
