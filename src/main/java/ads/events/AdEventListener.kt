/*
 * Forwards TradPlus ad callbacks for one ad unit to the provider's reward tracker. Each report
 * carries the provider's platform name, the ad type, unit id, network and placement, plus the
 * network name and ad details mapped from the TPAdInfo.
 */
package ads.events

import ads.manager.adPlatform

import ad.core.AdType
import ads.manager.AdManagerBase
import ad.mapping.TPAdMapper
import com.tradplus.ads.base.bean.TPAdInfo

open class AdEventListener(
    val provider: AdManagerBase,
    val adUnitId: String,
    val adType: AdType,
) : NoOpNativeAdListener() {
        /**
         * Empty until a caller assigns it; whatever value it holds when a callback fires is the
         * one reported.
         */
        var placement: String = ""
        /**
         * Fixed as empty, so every report gets an empty network argument beside the mapped network
         * name.
         */
        val network: String = ""

        /**
         * A click is reported through onAdImpressed, and info is passed on even when it is null.
         */
        override fun onAdClicked(info: TPAdInfo?) {
            provider.rewardTracker.onAdImpressed(
                provider.adPlatform.name,
                adType,
                adUnitId,
                network,
                placement,
                TPAdMapper.toAdNetwork(info).name,
                TPAdMapper.toAdInfo(info)
            )
        }

        /**
         * A null info drops the event, so neither report below is sent.
         */
        override fun onAdImpression(info: TPAdInfo?) {
            if (info == null) return
            provider.rewardTracker.onAdLoaded(
                provider.adPlatform.name,
                adType,
                adUnitId,
                network,
                placement,
                TPAdMapper.toAdNetwork(info).name,
                TPAdMapper.toAdInfo(info)
            )
            // Sent after the loaded report; of the two reports, only this one carries revenue.
            provider.rewardTracker.onAdDisplayed(
                provider.adPlatform.name,
                adType,
                adUnitId,
                network,
                placement,
                TPAdMapper.toAdNetwork(info).name,
                TPAdMapper.toRevenue(info),
                TPAdMapper.toAdInfo(info)
            )
        }
    }
