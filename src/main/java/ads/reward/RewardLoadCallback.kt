package ads.reward

import app.adlistener.AdLoadCallback
import app.ads.AdInfoMapper
import com.synerix.android.basead3.exception.AdLoadFailException
import com.brilano.sdk.core.api.AdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended [RewardVideoLoader.fetchAd] call with the loaded ad or a load failure.
 * Errors thrown while resuming are swallowed.
 */
internal class RewardLoadCallback(
    private val continuation: Continuation<RewardVideoAd>,
    private val listener: RewardVideoLoader,
    private val tagName: String?,
) : AdLoadCallback {

    override fun onLoadFailed(error: AdError?) {
        // The listener is shared, so a second result for this continuation would throw an
        // already-resumed error; runCatching drops it.
        runCatching {
            continuation.resumeWith(Result.failure(AdLoadFailException(AdInfoMapper.toLoadError(error), tagName)))
        }
    }

    override fun onAdLoaded() {
        runCatching {
            // The ad wraps the loader's shared rewardAd, not a new SDK object.
            continuation.resume(
                RewardVideoAd(listener.rewardAdType, tagName, listener.adPlatform, listener.rewardAd),
            )
        }
    }
}
