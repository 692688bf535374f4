/*
 * Turns the manager's SDK rewarded ad into a suspending fetch: fetchAd installs a one-shot load
 * callback, starts loading, and suspends until that callback resumes with a wrapper or a load
 * failure.
 */
package ads.rewarded

import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
    rewardedAd: MaxRewardedAd?
) : AdFactory<MaxRewardedAdWrapper>(adPlatformImpl, adType) {
    val rewardedAdType: AdType = adType
    val rewardedAd: MaxRewardedAd? = rewardedAd
    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        placement: String
    ): MaxRewardedAdWrapper? {
        // With no SDK instance, fetchAd returns null without loading.
        val ad = this.rewardedAd ?: return null
        return suspendCancellableCoroutine { continuation ->
            ad.setListener(RewardedAdLoadCallback2(continuation, adUnitId, this))
            ad.loadAd()
            // The cancellation handler does nothing, so cancelling the fetch does not stop the SDK
            // load.
            continuation.invokeOnCancellation(IgnoreErrorHandler())
        }
    }
}
