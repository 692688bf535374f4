/*
 * Manages one rewarded ad unit on top of MaxAdLoader. It creates and caches the SDK MaxRewardedAd
 * for the current activity and hands that instance to a RewardedAdLoader for fetching. It also
 * supplies a single display listener that clears the current ad's shown flag and calls autoReload
 * after a display failure or hide. release drops the cached SDK instance, so the next
 * createFactory builds a new one.
 */
package ads.rewarded

import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import app.ads.max.MaxAdEventListener
import app.ads.max.MaxAdLoader
import app.ads.max.MaxRewardedEventListener
import app.ads4.AdActivityTracker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd

class RewardedAdManager(
    context: Context,
    entity: AdEntityInfo,
    platform: AdManagerBase
) : MaxAdLoader<MaxRewardedAdWrapper>(context, entity, platform) {

    private var rewardedAd: MaxRewardedAd? = null
    private val listener = RewardedDisplayListener(platform, this, adType, adUnitId)

    override fun createFactory(): AdFactory<MaxRewardedAdWrapper> {
        // Reuses the cached instance; otherwise creates one only when AdActivityTracker has an
        // activity, attaching revenueListener once at creation. Without an activity nothing is
        // cached, the loader gets null, and its fetchAd returns null.
        val rewardedAd = rewardedAd ?: AdActivityTracker.getActivity()?.let {
            MaxRewardedAd.getInstance(adUnitId, it).also { ad ->
                this.rewardedAd = ad
                ad.setRevenueListener(revenueListener)
            }
        }
        return RewardedAdLoader(platform, adType, rewardedAd)
    }

    /**
     * The same listener instance is returned on every call.
     */
    override fun createAd(): MaxAdEventListener = listener

    override fun release() {
        super.release()
        rewardedAd = null
    }


    class RewardedDisplayListener(
        platformImpl: AdManagerBase,
        private val manager: RewardedAdManager,
        adType: AdType,
        adUnitId: String
    ) : MaxRewardedEventListener(platformImpl, adUnitId, adType) {

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            super.onAdDisplayFailed(ad, error)
            manager.currentAd?.shown = false
            manager.autoReload()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            super.onAdDisplayed(ad)
            // Showing resets shown but does not reload; reloading waits for the ad to be hidden or
            // to fail to display.
            manager.currentAd?.shown = false
        }

        override fun onAdHidden(ad: MaxAd) {
            super.onAdHidden(ad)
            manager.currentAd?.shown = false
            manager.autoReload()
        }
    }
}
