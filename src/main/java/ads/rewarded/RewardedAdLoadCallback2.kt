/*
 * Bridges one MaxRewardedAd load to a suspended coroutine. A successful load resumes it with a
 * wrapper built from the loader's ad type, platform and SDK ad. A failed load resumes it with
 * AdLoadFailException carrying the mapped error and the constructor's ad unit id. Display, click,
 * hide and reward events are received but ignored.
 */
package ads.rewarded

import ads.mapper.ErrorMapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.synerix.android.basead3.exception.AdLoadFailException
import kotlinx.coroutines.CancellableContinuation

class RewardedAdLoadCallback2(
    private val continuation: CancellableContinuation<MaxRewardedAdWrapper>,
    private val adUnitId: String,
    private val loader: RewardedAdLoader,
) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        // runCatching discards any exception thrown while resuming, such as a second resume of the
        // same continuation, so a repeated callback does not propagate an error into the SDK.
        runCatching {
            continuation.resumeWith(
                Result.success(
                    MaxRewardedAdWrapper(
                        loader.rewardedAdType,
                        adUnitId,
                        loader.adPlatform,
                        loader.rewardedAd!!,
                        ad
                    )
                )
            )
        }
    }


    override fun onAdLoadFailed(adId: String, error: MaxError) {
        runCatching {
            continuation.resumeWith(
                Result.failure(AdLoadFailException(ErrorMapper.toLoadError(error), adUnitId))
            )
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    }

}
