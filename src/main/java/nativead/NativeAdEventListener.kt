/*
 * Turns ad clicks and impressions into reward-tracker reports for one ad unit. NativeAdResult
 * fills in the tag and adValueType fields when an ad is created and rendered, so reports sent
 * before that carry their defaults.
 */
package nativead

import ad.core.AdNetwork
import ad.core.AdType
import ads.manager.AdManagerBase
import com.google.android.gms.ads.AdListener

/**
 * 原生广告事件监听器
 *
 * 用于接收广告加载、展示、点击等事件的回调
 */
open class NativeAdEventListener(
    private val platform: AdManagerBase,
    private val adUnitId: String,
    private val adType: AdType,
) : AdListener() {

    /**
     * 自定义标签，用于标识广告位置或场景
     */
    var tag = ""

    /**
     * 广告位置标识
     */
    val placement: String = ""

    // 广告点击事件
    final override fun onAdClicked() {
        super.onAdClicked()
        // A click is reported through the tracker's onAdImpressed method, with the
        // never-reassigned placement as the waterfall id.
        platform.getRewardTracker().onAdImpressed(
            network = platform.getAdPlatform().name,
            adType = adType,
            adUnitId = adUnitId,
            waterfallId = placement,
            splashPlacementId = tag,
            valueType = adValueType.name,
            extraInfo = null
        )
    }

    // 广告展示事件
    final override fun onAdImpression() {
        super.onAdImpression()
        // An impression is reported through the tracker's onAdLoaded method.
        platform.getRewardTracker().onAdLoaded(
            network = platform.getAdPlatform().name,
            adType = adType,
            adUnitId = adUnitId,
            waterfallId = placement,
            splashPlacementId = tag,
            valueType = adValueType.name,
            extraInfo = null
        )
    }

    var adValueType: AdNetwork = AdNetwork.Unknown
}
