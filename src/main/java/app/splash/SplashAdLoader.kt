/*
 * Loads one splash ad by suspending until TradPlus answers. A non-empty segment config for the ad
 * unit is applied first. A SplashLoadCallback bound to this continuation is then set on the shared
 * listener before loadAd, so its result resumes the call.
 */
package app.splash

import ad.core.AdType
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.suspendCancellableCoroutine

class SplashAdLoader(
    adPlatformImpl: ads.manager.AdManagerBase,
    val adType10: AdType,
    val splashAd: TPSplash,
    val adListener: app.splash.SplashAdListener2,
) : ad.core.AdFactory<app.splash.SplashAdImpl>(adPlatformImpl, adType10) {

    override suspend fun fetchAd(
        context: android.content.Context,
        adUnitId: String,
        variantId: String,
    ): app.splash.SplashAdImpl {
        (adPlatformImpl as? ads.tradplus.TradPlusAdapter)?.segmentInfo?.get(adUnitId)?.let {
            if (it.isNotEmpty()) {
                splashAd.setDefaultConfig(it)
            }
        }
        return suspendCancellableCoroutine {
            adListener.loadCallback = SplashLoadCallback(this, it, adUnitId)
            splashAd.loadAd(null)
            // Cancellation runs only a no-op handler, and the load request is left running.
            it.invokeOnCancellation(IgnoreErrorHandler())
        }
    }

}
