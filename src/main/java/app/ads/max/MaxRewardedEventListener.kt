/*
 * Adds reward handling to the MAX event listener. When MAX reports a user reward, its label and
 * amount go to platform.recordEarnedReward together with the current placement and the ad's
 * network name, which are also stored in the AdEarnedReward itself.
 */
package app.ads.max

import ad.core.AdType
import ads.data.AdEarnedReward
import ads.manager.AdManagerBase
import ads.mapper.ErrorMapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

open class MaxRewardedEventListener(
    platform: AdManagerBase,
    adUnitId: String,
    adType: AdType
) : MaxAdEventListener(platform, adUnitId, adType), MaxRewardedAdListener {

    final override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        platform.recordEarnedReward(
            adType = adType,
            adUnitId = adUnitId,
            placement = placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            reward = AdEarnedReward(reward.label, reward.amount, placement, ErrorMapper.toAdNetwork(ad).name)
        )
    }
}
