/*
 * Wraps a loaded TPReward as a PlacementAd: load, show and network state are read back from the
 * extras map that RewardLoadCallback filled, and showing goes through the current activity. The
 * listener and reward fields are set from outside by RewardAdProvider, which binds its listener
 * and stores rewards here.
 */
package reward.ads

import com.tradplus.ads.open.reward.TPReward
import ad.core.AdNetwork
import ad.core.AdType
import ad.mapping.adExtras
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import ads.manager.platformType
import ads.PlacementAd
import app.ads4.SynerixAd

class RewardAd(
    adType: AdType,
    adUnitId: String,
    val adPlatform: AdManagerBase,
    val rewardAd: TPReward,
) : PlacementAd(adType, adUnitId, "") {
    override fun getLoadState(): AdThirdInfo? = rewardAd.adExtras()["third_info"] as? AdThirdInfo

    override fun getShowState(): AdValueInfo? = rewardAd.adExtras()["ad_value"] as? AdValueInfo

    override fun getNetwork(): AdNetwork = rewardAd.adExtras()["mediation"] as? AdNetwork ?: AdNetwork.Unknown

    /**
     * True only while the bound listener reports showing; with no listener bound it is false.
     */
    override val isAvailable: Boolean
        get() = adListener?.isShowing ?: false
    override fun isValid(): Boolean = rewardAd.isReady

    override fun doShow(placement: String): Boolean {
        // Without a current activity nothing is shown or reported and the call returns false.
        val activity = SynerixAd.currentActivity() ?: return false
        adListener?.placementId = placement
        rewardAd.showAd(activity, placement)
        // Reported as soon as the show is requested, not when an impression arrives.
        reportAdEvent(adPlatform.platformType().name, placement, getNetwork().name)
        return true
    }

    var reward: AdEarnedReward? = null
    override fun destroy() {
        adListener = null
    }

    var adListener: RewardAdListener2? = null
}
