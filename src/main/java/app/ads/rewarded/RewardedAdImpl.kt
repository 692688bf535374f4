/*
 * Wraps one loaded Google rewarded ad as a FullScreenAd. It takes network and mediation info from
 * the ad's response info and keeps the content callback on the SDK object itself. reportInfo holds
 * a pending reward, which the manager's dismissal callback records and then clears.
 */
package app.ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import ad.core.AdNetwork
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import app.ads.fullscreen.FullScreenAd
import app.ads.fullscreen.FullScreenCallback
import app.ads4.ActivityTracker
import ads.manager.AdManagerBase
import ads.manager.platformType
import ad.core.network
import reward.RewardEarnedListener
import app.parse.LinkAdUtils.adapterOf
import app.parse.LinkAdUtils.toMediationInfo

class RewardedAdImpl(
    adType: AdType,
    adUnitId: String?,
    adPlatformImpl: AdManagerBase,
    private val rewardedAd: RewardedAd,
    private val loadStamp: Long,
    private val validDuration: Long
) : FullScreenAd(adType, adUnitId, "", adPlatformImpl) {
    var reportInfo: AdEarnedReward? = null

    override fun getNetwork(): AdNetwork =
        rewardedAd.responseInfo.adapterOf()

    override fun getLoadState(): AdThirdInfo? =
        rewardedAd.responseInfo.toMediationInfo()

    override val callback: FullScreenContentCallback? get() =
        rewardedAd.fullScreenContentCallback

    override fun setCallback(callback: FullScreenCallback?) {
        rewardedAd.fullScreenContentCallback = callback
    }

    /**
     * If no activity is found, this returns false and changes no state. Otherwise it fills
     * placement, mediation and price channel before the SDK show and the show report.
     */
    override fun doShow(context: String): Boolean {
        val activity = ActivityTracker.findValidActivity() ?: return false
        placement = context
        mediation = network
        priceChannel = channel
        val listener = RewardEarnedListener(this, context)
        rewardedAd.show(activity, listener)
        reportShowEvent(adPlatform.platformType.name, context, network.name)
        return true
    }

    /**
     * With the loader's 3,600,000 ms window, the ad is valid 3,599,999 ms after load and not valid
     * at 3,600,000 ms. A showing ad is never valid.
     */
    override fun isValid(): Boolean =
        !showing && System.currentTimeMillis() - loadStamp < validDuration

    init {
        rewardedAd.onPaidEventListener = paidListener
    }
}
