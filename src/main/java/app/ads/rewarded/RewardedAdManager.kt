/*
 * Drives rewarded ads for one ad entity: createFactory supplies a RewardedAdLoader, and the
 * lifecycle callback acts on whatever ad is in currentAd. A failed show clears shown and reloads,
 * and a successful show marks the ad as showing. A dismissal clears shown, records any reward held
 * in reportInfo, clears that reward and then reloads.
 */
package app.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdError
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import app.ads.fullscreen.FullScreenAdLoader
import app.ads.fullscreen.FullScreenCallback
import ads.manager.AdManagerBase
import ads.data.AdEarnedReward

class RewardedAdManager(
    context: Context,
    adEntity: AdEntityInfo,
    adPlatformImpl: AdManagerBase
): FullScreenAdLoader<RewardedAdImpl>(context, adEntity, adPlatformImpl){
    /**
     * Built once, so newCallback returns this same instance for every ad the manager shows.
     */
    val rewardedCallback = RewardedCallback(
        adPlatformImpl,
        this,
        adType,
        adUnitId
    )
    override fun newCallback(): FullScreenCallback =
        rewardedCallback

    override fun createFactory(): AdFactory<RewardedAdImpl> = RewardedAdLoader(adPlatformImpl, adType)

    class RewardedCallback(
        adPlatform: AdManagerBase,
        private val rewardedAdLoader: RewardedAdManager,
        adType: AdType,
        unitId: String,
    ): FullScreenCallback(adPlatform, unitId, adType) {

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            rewardedAdLoader.currentAd?.shown = false
            AdController.autoReload(rewardedAdLoader)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            val ad = rewardedAdLoader.currentAd
            // Marking the ad as showing makes its isValid return false.
            ad?.shown = false
            ad?.showing = true
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            val ad = rewardedAdLoader.currentAd
            ad?.shown = false
            if (ad != null) {
                // A reward is recorded only when reportInfo is set. Clearing it afterwards keeps
                // the same reward from being recorded again on a later dismissal.
                ad.reportInfo?.let {
                    rewardedAdLoader.adPlatformImpl.recordEarnedReward(
                        adType = rewardedAdLoader.adType,
                        unitId = rewardedAdLoader.adUnitId,
                        placement = it.placement,
                        priceChannel = it.priceChannel,
                        reward = it
                    )
                }
                rewardedAdLoader.currentAd?.reportInfo = null
            }
            AdController.autoReload(rewardedAdLoader)
        }
    }
}

/** The network a reward came from, which rewards are reported under. */
private val AdEarnedReward.priceChannel: String get() = adSource

/** Records [reward] as earned at [placement] through [priceChannel]. */
private fun AdManagerBase.recordEarnedReward(
    adType: AdType,
    unitId: String,
    placement: String,
    priceChannel: String,
    reward: AdEarnedReward,
) = recordEarnedReward(adType, unitId, placement, priceChannel, reward)
