/*
 * Passes TradPlus load results to whatever loadCallback is currently set and reports a click as an
 * ad show. When no callback is set, load success and failure events are dropped.
 */
package ads.tradplus.interstitial

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads2.AdShowListener

open class TradPlusAdListener(
    platform: AdManagerBase,
    adUnitId: String,
    adType: AdType,
) : AdShowListener(platform, adUnitId, adType) {

    override fun onAdClicked(info: TPAdInfo?) {
        reportAdShow(info)
    }

    override fun onAdLoaded(info: TPAdInfo?) {
        loadCallback?.onAdLoaded(info)
    }

    override fun onAdFailed(error: TPAdError?) {
        loadCallback?.onLoadFailed(error)
    }

}
