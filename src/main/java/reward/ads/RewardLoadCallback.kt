/*
 * Completes a fetchAd continuation from TPReward load events. On failure it throws
 * AdLoadFailException into the waiting coroutine; on success it stores network, revenue and
 * third-party info in the TPReward's extras and resumes with a new RewardAd that reads those
 * values back.
 */
package reward.ads

import com.synerix.android.basead3.exception.AdLoadFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import ad.mapping.adExtras
import ad.mapping.toAdError
import ad.mapping.toAdInfo
import ad.mapping.toAdNetwork
import ad.mapping.toRevenue
import app.ads2.AdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RewardLoadCallback(
    val loader: RewardAdLoader,
    val continuation: CancellableContinuation<RewardAd>,
    val adUnitId: String
) : AdLoadCallback {

    override fun onLoadFailed(error: TPAdError?) {
        // A continuation that has already completed must not break the callback.
        runCatching {
            continuation.resumeWithException(
                AdLoadFailException(adError = error.toAdError(), adUnitId = adUnitId)
            )
        }
    }

    override fun onAdLoaded(info: TPAdInfo?) {
        val rewardAd = loader.rewardAd
        // Written before resuming so that the RewardAd getters find them. A null info still stores
        // whatever toAdNetwork returns, while revenue and info become null.
        rewardAd.adExtras()["mediation"] = info.toAdNetwork()
        rewardAd.adExtras()["ad_value"] = info?.toRevenue()
        rewardAd.adExtras()["third_info"] = info?.toAdInfo()
        // runCatching covers a continuation that was already resumed or cancelled.
        runCatching {
            continuation.resume(RewardAd(loader.adType, adUnitId, loader.adPlatform, rewardAd))
        }
    }
}
