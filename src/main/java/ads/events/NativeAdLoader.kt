/*
 * Supplies an ad controller with a TradPlus native-ad factory, wired to a listener for this unit's
 * events and to a TPNative built for the unit id.
 */
package ads.events

import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.tradplus.ads.open.nativead.TPNative

class NativeAdLoader(
    context: Context,
    info: AdEntityInfo,
    provider: AdManagerBase,
) : AdController<TradPlusNativeAd>(context, info, provider) {

    private val listener = NativeAdEventListener(provider, adUnitId, adType)

    class NativeAdEventListener(
        provider: AdManagerBase,
        adUnitId: String,
        adType: AdType,
    ) : AdEventListener(provider, adUnitId, adType)

    /**
     * Being lazy, the TPNative is built on the first factory creation, and later factories reuse
     * that same instance.
     */
    private val nativeAdLazy = lazy { TPNative(context, adUnitId) }

    override fun createFactory(): AdFactory<TradPlusNativeAd> {
        return TradPlusNativeAdLoader(platform, adType, listener, nativeAdLazy.value)
    }
}
