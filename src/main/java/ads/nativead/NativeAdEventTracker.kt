/*
 * Listens to native ad events from the SDK and forwards them to the platform's reward manager.
 * Each report carries the platform name, ad type, unit id, the fixed empty adn, the current etag,
 * and the network and metadata derived from the SDK info. NativeAdInstance.renderInto writes the
 * etag before attaching this listener, so reports carry the tag of the latest render.
 */
package ads.nativead

import ads.manager.adPlatform

import app.ads.AdInfoMapper
import ads.manager.AdManagerBase
import ad.core.AdType
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.nativead.api.ATNativeAdView
import com.brilano.sdk.nativead.api.ATNativeEventListener

open class NativeAdEventTracker(
    private val adPlatformImpl: AdManagerBase,
    private val adUnitId: String,
    private val adType: AdType,
) : ATNativeEventListener {
    /**
     * Starts empty; each NativeAdInstance.renderInto overwrites it with that render's extra tag.
     */
    var etag: String = ""
    val adn: String = ""

    final override fun onAdImpressed(atNativeAdView: ATNativeAdView?, info: ATAdInfo?) {
        // Impressions without ad info are dropped, because the network and metadata are derived
        // from it.
        if (info == null) return
        adPlatformImpl.rewardManager.onAdLoaded(
            adPlatformImpl.adPlatform.name,
            adType,
            adUnitId,
            adn,
            etag,
            AdInfoMapper.resolveNetwork(info).name,
            AdInfoMapper.toMetaInfo(info)
        )
    }

    final override fun onAdClicked(atNativeAdView: ATNativeAdView?, info: ATAdInfo) {
        adPlatformImpl.rewardManager.onAdImpressed(
            adPlatformImpl.adPlatform.name,
            adType,
            adUnitId,
            adn,
            etag,
            AdInfoMapper.resolveNetwork(info).name,
            AdInfoMapper.toMetaInfo(info)
        )
    }

    final override fun onAdVideoStart(p0: ATNativeAdView?) {

    }

    final override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

    }

    final override fun onAdVideoEnd(p0: ATNativeAdView?) {

    }
}
