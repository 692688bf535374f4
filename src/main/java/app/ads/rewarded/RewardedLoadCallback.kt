/*
 * Resumes the suspended fetchAd. A load failure becomes an AdLoadFailException with the converted
 * error and unit id, and a success becomes a RewardedAdImpl.
 */
package app.ads.rewarded

import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import app.parse.LinkAdUtils.toAdErrorInfo
import kotlin.coroutines.resumeWithException

class RewardedLoadCallback(
    private val cont: CancellableContinuation<RewardedAdImpl>,
    private val adUnitId: String,
    private val adLoader: RewardedAdLoader
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // runCatching drops any exception from building the error or resuming, so nothing is
        // thrown back into the SDK callback.
        runCatching {
            val exception = AdLoadFailException(loadAdError.toAdErrorInfo(), adUnitId)
            cont.resumeWithException(exception)
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        runCatching {
            // The stamp is taken when loading finishes, so a load at 1,000 ms with a 3,600,000 ms
            // window stays valid until 3,601,000 ms.
            val loadStamp = System.currentTimeMillis()
            cont.resumeWith(
                Result.success(
                    RewardedAdImpl(
                        adLoader.rewardedAdType,
                        adUnitId,
                        adLoader.adPlatformImpl,
                        ad,
                        loadStamp,
                        adLoader.validDuration
                    )
                )
            )
        }
    }
}
