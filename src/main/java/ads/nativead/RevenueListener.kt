/*
 * Forwards each paid event to the platform's rewardTracker.onAdDisplayed. The network, revenue and
 * load details are all mapped from the same ATAdInfo, and a missing etag is sent as an empty
 * string.
 */
package ads.nativead

import ad.core.AdType
import ad.core.BaseAd
import app.ads.AdInfoMapper
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdRevenueListener

/** Reports the paid events of a TopOn native ad, tagged with where it was rendered. */
class RevenueListener(
    private val ad: NativeAdInstance,
    private val adType: AdType,
    private val adUnitId: String,
) : ATAdRevenueListener {
    override fun onAdRevenuePaid(info: ATAdInfo?) {
        // With no ad platform set, the paid event is dropped without being reported.
        val platform = BaseAd.getAdPlatform() ?: return
        platform.rewardTracker.onAdDisplayed(
            platform.getAdPlatform().name,
            adType,
            adUnitId,
            "",
            ad.eventHander?.etag.orEmpty(),
            AdInfoMapper.resolveNetwork(info).name,
            AdInfoMapper.toRevenueInfo(info),
            AdInfoMapper.toMetaInfo(info),
        )
    }
}
