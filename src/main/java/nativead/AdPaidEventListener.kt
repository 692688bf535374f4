/*
 * Reports each paid event of a native ad to the reward tracker of the current base ad platform.
 * Each report is tagged with the ad's waterfall id, the placement tag of its event listener and
 * its network. Nothing is reported when no platform or tracker is available.
 */
package nativead

import ad.core.AdType
import ad.core.BaseAd
import ad.core.loadState
import app.ads4.AdPlatformRegistry
import app.parse.LinkAdUtils
import ad.mapping.toPaidValue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdPaidEventListener(
    private val adPlatform: NativeAdResult,
    private val adType: AdType,
    private val adUnitId: String
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val broadcaster = BaseAd.getAdPlatform()?.getRewardTracker()

        broadcaster?.onAdDisplayed(
            AdPlatformRegistry.getPlatform()?.getAdPlatform()?.name ?: "None",
            adType,
            adUnitId = adUnitId,
            waterfallId = adPlatform.waterfallId,
            splashPlacementId = adPlatform.listener?.tag ?: "",
            network = adPlatform.getNetwork().name,
            adValueInfo = LinkAdUtils.toPaidValue(adValue),
            adThirdInfo = adPlatform.loadState
        )
    }
}
