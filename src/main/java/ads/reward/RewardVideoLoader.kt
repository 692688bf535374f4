/*
 * Loads a reward video through a coroutine. fetchAd stores a RewardLoadCallback on the shared
 * listener and then calls load; the listener's loaded or failed event resumes that callback.
 */
package ads.reward

import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads a reward video with the shared [ATRewardVideoAd] and suspends until the listener
 * reports the result.
 */
class RewardVideoLoader(
    adPlatformImpl: AdManagerBase,
    val rewardAdType: AdType,
    val rewardAd: ATRewardVideoAd,
    val adListener: RewardVideoListener,
) : AdFactory<RewardVideoAd>(adPlatformImpl, rewardAdType) {

    /**
     * Each call replaces the listener's callback, so only the latest request is resumed.
     */
    override suspend fun fetchAd(context: Context, adUnitId: String, extra: String): RewardVideoAd =
        suspendCancellableCoroutine { continuation ->
            adListener.callback = RewardLoadCallback(continuation, this@RewardVideoLoader, adUnitId)
            rewardAd.load()
            continuation.invokeOnCancellation { }
        }
}
