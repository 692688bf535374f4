/*
 * Controls one reward ad unit: it owns a single lazily built TPReward and one event listener, and
 * every loader it makes shares both. Load results flow from the listener to the current loader's
 * callback, while show-time events update provider.currentAd. A reward is held on the current ad
 * until close, then recorded with the platform, cleared, and followed by an automatic reload; a
 * video error reloads without recording anything.
 */
package reward.ads

import android.content.Context
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.TPReward
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.manager.AdManagerBase
import ad.mapping.toAdNetwork

internal class RewardAdProvider(
    context: Context,
    adInfo: AdEntityInfo,
    adPlatform: AdManagerBase,
) : AdController<RewardAd>(context, adInfo, adPlatform) {

    /**
     * Created once on first use, reporting to [listener], and shared by every loader that
     * createFactory builds.
     */
    private val rewardLazy by lazy { TPReward(context, adUnitId).apply { setAdListener(listener) } }

    /**
     * Declared after rewardLazy, but the lazy block only reads it on first use, which comes after
     * construction, so it is set by then.
     */
    private val listener = RewardAdEventListener(
        adPlatform,
        this,
        adType,
        adUnitId
    )


    private class RewardAdEventListener(
        adPlatform: AdManagerBase,
        private val provider: RewardAdProvider,
        adType: AdType,
        adUnitId: String,
    ) :
        RewardAdListener2(adPlatform, adUnitId, adType) {

        override fun onAdImpression(info: TPAdInfo?) {
            reportAdOpen(info)
            provider.currentAd?.shown = false
        }

        // Stores the reward on the current ad instead of recording it now. A missing name becomes
        // an empty string, a missing number becomes 1, and placement is whatever doShow last set
        // on this listener.
        override fun onAdReward(info: TPAdInfo?) {
            provider.currentAd?.reward = AdEarnedReward(
                type = info?.rewardName ?: "",
                amount = info?.rewardNumber ?: 1,
                placement = placementId,
                adSource = info.toAdNetwork().name
            )
        }

        override fun onAdClosed(info: TPAdInfo?) {
            reportAdClose(info)
            val k = provider
            k.currentAd?.shown = false
            // Recorded only if onAdReward ran during this show; with no stored reward nothing is
            // recorded.
            k.currentAd?.reward?.let { reward ->
                k.platform.recordEarnedReward(
                    adType = k.adType,
                    adUnitId = k.adUnitId,
                    placement = reward.placement,
                    adSource = reward.adSource,
                    newEarnedReward = reward
                )
            }
            // Cleared so that a later close without a reward does not record this one a second
            // time.
            k.currentAd?.reward = null
            k.autoReload()
        }

        override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {
            reportAdShowFailure(error, info)
            val k = provider
            k.currentAd?.shown = false
            k.autoReload()
        }
    }

    override fun onAdEvent(placement: String) {
        // Builds and caches a factory when none exists, so the scenario reaches the same shared
        // TPReward. A factory of another type is skipped without error.
        val r = (adFactory ?: createFactory().also { adFactory = it }) as? RewardAdLoader
        r?.rewardAd?.entryAdScenario(placement)
    }

    override fun createFactory(): AdFactory<RewardAd> = RewardAdLoader(
        platform,
        adType,
        rewardLazy,
        listener
    )


    /**
     * The cast throws for any ad that is not a RewardAd.
     */
    override fun bindAd(ad: ad.core.Ad) {
        (ad as RewardAd).adListener = listener
    }
}
