/*
 * Controller for one native ad unit. It creates its ATNative on first use and shares it between
 * the loader and every instance loaded through it. Each bound instance receives the same event
 * tracker.
 */
package ads.nativead

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.brilano.sdk.nativead.api.ATNative

class NativeAdPlatform(
    context: Context,
    entity: AdEntityInfo,
    adPlatformImpl: AdManagerBase,
) : AdController<NativeAdInstance>(context, entity, adPlatformImpl) {

    /**
     * lazy keeps a single ATNative per controller even if createFactory runs more than once.
     */
    private val atNativeDelegate: Lazy<ATNative> = lazy {
        ATNative(context, adUnitId, null)
    }
    private val eventHander = NativeAdTrackerImpl(adPlatformImpl, adUnitId, adType)

    override fun createFactory(): AdFactory<NativeAdInstance> =
        NativeAdLoader(adPlatformImpl, adType, atNativeDelegate.value)

    /**
     * Throws ClassCastException for any Ad that is not a NativeAdInstance.
     */
    override fun bindAd(instance: Ad) {
        (instance as NativeAdInstance).eventHander = eventHander
    }

    class NativeAdTrackerImpl(
        adPlatformImpl: AdManagerBase,
        unitId: String,
        adType8: AdType,
    ) : NativeAdEventTracker(adPlatformImpl, unitId, adType8)
}
