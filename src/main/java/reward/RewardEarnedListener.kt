/*
 * Turns the Google Mobile Ads reward callback into an AdEarnedReward and stores it on the ad's
 * reportInfo, replacing any earlier value.
 */
package reward

import ad.core.network
import ads.data.AdEarnedReward
import app.ads.rewarded.RewardedAdImpl
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Keeps the reward the user earned from a shown AdMob rewarded ad on that ad, for [placement];
 * the ad's dismissal records it.
 */
class RewardEarnedListener(
    private val ad: RewardedAdImpl,
    private val placement: String,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        // Type and amount come from the RewardItem; adSource is the name of the ad's network.
        ad.reportInfo = AdEarnedReward(
            type = item.type,
            amount = item.amount,
            placement = placement,
            adSource = ad.network.name,
        )
    }
}
