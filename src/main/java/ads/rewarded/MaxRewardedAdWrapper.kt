/*
 * Wraps a loaded MaxRewardedAd and its MaxAd so the MaxAdWrapper base can check readiness, show
 * and tear down the ad. Showing records the placement first, then calls reportAdEvent with the
 * platform name, placement and mapped network name; destroy detaches the listener before
 * destroying the SDK ad.
 */
package ads.rewarded

import ads.manager.platformType

import ad.core.AdType
import ads.mapper.ErrorMapper
import ads.manager.AdManagerBase
import app.ads.max.MaxAdEventListener
import app.ads.max.MaxAdWrapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

class MaxRewardedAdWrapper(
    adType: AdType,
    adUnitId: String,
    platform: AdManagerBase,
    private val rewardedAd: MaxRewardedAd,
    ad: MaxAd
) : MaxAdWrapper(adType, adUnitId, platform, ad) {

    override fun isValid(): Boolean =
        rewardedAd.isReady

    override fun doShow(placement: String): Boolean {
        setPlacement(placement)
        rewardedAd.showAd()
        reportAdEvent(platform.platformType.name, placement, ErrorMapper.networkOf(maxAd).name)
        // Returns true whenever called; readiness is not rechecked before showAd.
        return true
    }

    override fun setListener(listener: MaxAdEventListener) {
        // A listener that is not a MaxRewardedAdListener is ignored and the previous listener
        // stays attached.
        if (listener is MaxRewardedAdListener) {
            this.listener = listener
            rewardedAd.setListener(listener)
        }
    }

    override fun destroy() {
        listener = null
        rewardedAd.setListener(null)
        rewardedAd.destroy()
    }
}
