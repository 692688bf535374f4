/*
 * Controls one interstitial ad unit. The TPInterstitial is created lazily and wired to a single
 * PlatformAdListener. The loader uses that listener for load callbacks, and every ad this
 * controller loads gets it on load. Show-side events are reported; on close or video error they
 * also clear the current ad's shown flag and call autoReload.
 */
package ads.tradplus.interstitial

import android.content.Context
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.TPInterstitial

class TradPlusInterstitialPlatform(
    context: Context,
    entityInfo: AdEntityInfo,
    platform: AdManagerBase
) : AdController<TradPlusInterstitialAd>(context,entityInfo,platform){
    /**
     * The lazy block reads platformListener, which is declared below; the block runs only after
     * construction, when that field is already set.
     */
    private val interstitialLazy = lazy { TPInterstitial(context, adUnitId).apply {
        setAdListener(platformListener)
    } }
    private val platformListener: PlatformAdListener = PlatformAdListener(
        platform,
        this,
        adType,
        adUnitId
    )
    /**
     * Creates and caches the factory if none exists yet, so a scenario can be entered before the
     * first load.
     */
    override fun onAdEvent(scenario: String) {
        ((adFactory ?: createFactory().also { adFactory = it }) as? TradPlusAdLoader)?.interstitialAd?.entryAdScenario(
            scenario
        )
    }
    override fun createFactory(): AdFactory<TradPlusInterstitialAd> {
        return TradPlusAdLoader(
            platform,
            adType,
            interstitialLazy.value,
            platformListener
        )
    }
    class PlatformAdListener(
        platform: AdManagerBase,
        private val controller: TradPlusInterstitialPlatform,
        adType: AdType,
        adUnitId: String

        ) : TradPlusAdListener(
        platform, adUnitId, adType
    ) {

        override fun onAdImpression(info: TPAdInfo?) {
            reportAdOpen(info)
            controller.currentAd?.shown = false
        }

        override fun onAdClosed(info: TPAdInfo?) {
            reportAdClose(info)
            with(controller) {
                currentAd?.shown = false
                autoReload()
            }
        }

        override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {
            reportAdShowFailure(error, info)
            with(controller) {
                currentAd?.shown = false
                autoReload()
            }
        }
    }

    override fun onAdLoaded(ad: TradPlusInterstitialAd) {
        ad.adListener = platformListener
    }
}
