/*
 * Loads one native ad per fetchAd call and suspends until the listener resumes with an instance or
 * an exception. The listener is set on the shared ATNative before the request is made.
 */
package ads.nativead

import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.brilano.sdk.nativead.api.ATNative
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending [AdFactory] for native ads.
 */
class NativeAdLoader(
    adPlatformImpl: AdManagerBase,
    val adType8: AdType,
    val atNative: ATNative,
) : AdFactory<NativeAdInstance>(adPlatformImpl, adType8) {

    override suspend fun fetchAd(
        context: Context,
        adIndex: String,
        adUnitId: String
    ): NativeAdInstance = suspendCancellableCoroutine { cont ->
        val listener = NativeAdLoadListener(cont, this, adIndex)
        atNative.setAdListener(
            listener
        )
        atNative.makeAdRequest()
        // Cancellation does nothing here: the request keeps running, and a late resume has no
        // effect on the cancelled coroutine.
        cont.invokeOnCancellation(CancellationIgnoringHandler())
    }
}
