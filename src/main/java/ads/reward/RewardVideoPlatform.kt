package ads.reward

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.manager.AdManagerBase
import android.content.Context
import app.ads.AdInfoMapper
import app.floating.button.ActionTask
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd

/**
 * Ad controller for the reward video placement. One [ATRewardVideoAd] and one listener
 * are shared by every ad it loads.
 */
class RewardVideoPlatform(
    context: Context,
    info: AdEntityInfo,
    platform: AdManagerBase,
) : AdController<RewardVideoAd>(context, info, platform) {

    // SDK ad object, created on first use
    private val lazyAd: Lazy<Any?> = lazy(ActionTask(2, context, this))

    // listener shared by all loaded ads
    val callbacks = RewardCallbacks(platform, this, info.adType, adUnitId)

    /**
     * Every loader reuses the one lazily created SDK object; the cast fails if ActionTask yields
     * another type.
     */
    override fun createFactory(): AdFactory<RewardVideoAd> =
        RewardVideoLoader(adPlatform, adType, lazyAd.value as ATRewardVideoAd, callbacks)

    override fun onAdEvent(adId: String) {
        ATRewardVideoAd.entryAdScenario(adUnitId, adId)
    }

    /**
     * All ads share callbacks, so every callback acts on owner.currentAd rather than on the ad it
     * was bound from.
     */
    override fun bindAd(ad: Ad) {
        (ad as RewardVideoAd).callback = callbacks
    }

    /**
     * Show-phase callbacks: stores the earned reward on the current ad, reports it when the ad
     * is closed, clears the ad's shown flag and triggers the controller's auto reload.
     */
    class RewardCallbacks(
        platformImpl: AdManagerBase,
        private val owner: RewardVideoPlatform,
        adType: AdType,
        string: String,
    ) : RewardVideoListener(platformImpl, string, adType) {

        override fun onReward(aTAdInfo: ATAdInfo?) {
            val name = aTAdInfo?.getScenarioRewardName().orEmpty()
            // Missing info gives an empty reward name and a count of 1.
            val n = aTAdInfo?.getScenarioRewardNumber() ?: 1
            val adSource = adId.orEmpty()
            val adNet = AdInfoMapper.resolveNetwork(aTAdInfo).name
            val reward = AdEarnedReward(name, n, adSource, adNet)
            (owner.currentAd as RewardVideoAd?)?.reward = reward
        }

        override fun onRewardedVideoAdClosed(aTAdInfo: ATAdInfo?) {
            onAdClosed(aTAdInfo)
            val owner = owner
            val ad = owner.currentAd as RewardVideoAd?
            if (ad != null) {
                // shown is cleared on close, on play failure and on play start alike.
                ad.shown = false
            }
            if (ad != null) {
                val reward = ad.reward
                if (reward != null) {
                    // A reward is reported only on close, and only if onReward stored one during
                    // this show. It is then cleared so a later close cannot report it again.
                    owner.adPlatform.recordEarnedReward(
                        owner.adType,
                        owner.adUnitId,
                        reward.placementId,
                        reward.networkName,
                        reward,
                    )
                }
                (owner.currentAd as RewardVideoAd?)?.reward = null
            }
            // Reload runs on every close, whether or not a reward was earned.
            AdController.autoReload(owner)
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
            onShowFailed(error)
            val owner = owner
            (owner.currentAd as RewardVideoAd?)?.shown = false
            // A failed play also triggers auto reload.
            AdController.autoReload(owner)
        }

        override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
            // shown is cleared as soon as play starts, not only when the ad closes.
            onAdOpened(info)
            (owner.currentAd as RewardVideoAd?)?.shown = false
        }
    }
}

/** Where a reward was earned. */
private val AdEarnedReward.placementId: String get() = placement

/** The network that paid the reward. */
private val AdEarnedReward.networkName: String get() = adSource
