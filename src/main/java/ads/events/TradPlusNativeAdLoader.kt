/*
 * Turns TradPlus's callback-based native load into a suspend call. Each fetchAd puts a new
 * NativeAdLoadListener, bound to its own continuation, on the shared tpNative and calls loadAd. It
 * then suspends until that listener resumes with an ad or an AdLoadFailException.
 */
package ads.events

import android.content.Context
import com.tradplus.ads.open.nativead.TPNative
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import kotlinx.coroutines.suspendCancellableCoroutine

class TradPlusNativeAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
    val loaderListener: AdEventListener?,
    val tpNative: TPNative
) : AdFactory<TradPlusNativeAd>(adPlatformImpl, adType) {

    override suspend fun fetchAd(
        activity: Context,
        placement: String,
        uniId: String
    ): TradPlusNativeAd {
        return suspendCancellableCoroutine { continuation ->
            val listener = NativeAdLoadListener(this, continuation, placement, loaderListener)
            tpNative.setAdListener(
                listener
            )
            tpNative.loadAd()
            // Cancellation does nothing here, so the TradPlus load keeps running.
            continuation.invokeOnCancellation(IgnoreErrorHandler())
        }
    }

}
