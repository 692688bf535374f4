package ads.reward

import ad.core.AdType
import ads.manager.AdManagerBase
import app.adlistener.AdEventListener
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError

/**
 * Reward video listener that forwards load results to the pending load callback
 * and clicks to [onAdClicked].
 */
open class RewardVideoListener(
    platformImpl: AdManagerBase,
    string: String,
    adType: AdType,
) : AdEventListener(platformImpl, string, adType) {

    /**
     * callback is the pending load callback set by RewardVideoLoader. When it is null, load
     * results are dropped.
     */
    override fun onRewardedVideoAdFailed(message: AdError?) {
        callback?.onLoadFailed(message)
    }

    override fun onRewardedVideoAdLoaded() {
        val isRequestLoading = callback
        if (isRequestLoading != null) isRequestLoading.onAdLoaded()
    }

    /**
     * Play clicks go through the common click path with the SDK info.
     */
    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        onAdClicked(info)
    }

}
