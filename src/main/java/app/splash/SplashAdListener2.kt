/*
 * Adapts TradPlus splash callbacks: load results go to whatever loadCallback is set at that
 * moment, and a click is reported as an ad show. These three overrides are final.
 */
package app.splash

import ad.core.AdType
import app.ads2.AdShowListener
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd

open class SplashAdListener2(
    platform: ads.manager.AdManagerBase,
    adUnitId: String,
    adType: AdType,
) : AdShowListener(platform, adUnitId, adType) {

    final override fun onAdLoadFailed(tpAdError: TPAdError?) {
        loadCallback?.onLoadFailed(tpAdError)
    }

    final override fun onAdLoaded(adInfo: TPAdInfo?, baseAd: TPBaseAd?) {
        loadCallback?.onAdLoaded(adInfo)
    }

    final override fun onAdClicked(adInfo: TPAdInfo?) {
        reportAdShow(adInfo)
    }
}
