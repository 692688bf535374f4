/*
 * Turns one TPReward load into a suspend call: fetchAd installs a RewardLoadCallback on the shared
 * listener and starts loading. The coroutine resumes when that callback gets a load or fail event.
 */
package reward.ads

import android.content.Context
import com.tradplus.ads.open.reward.TPReward
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardAdLoader(
    adPlatform: AdManagerBase,
    adType: AdType,
    val rewardAd: TPReward,
    val adListener: RewardAdListener2,
) : AdFactory<RewardAd>(adPlatform, adType) {


    override suspend fun fetchAd(
        activity: Context,
        adUnitId: String,
        placement: String,
    ): RewardAd = suspendCancellableCoroutine { continuation ->
        adListener.loadCallback = RewardLoadCallback(this, continuation, adUnitId)
        // The callback is installed first so that this load's result reaches this continuation.
        rewardAd.loadAd()
        // Cancelling releases nothing; a later result hits a finished continuation, which
        // RewardLoadCallback absorbs with runCatching.
        continuation.invokeOnCancellation(ThrowableIgnorer())
    }
}
