/*
 * Loads a splash ad by suspending until the shared listener reports success or failure. The load
 * callback is installed on the listener before loadAd starts, so a result delivered at once still
 * finds it. Each fetch replaces the previous callback. Cancelling the coroutine does nothing to
 * the SDK load in progress.
 */
package ads.splash

import android.content.Context
import com.brilano.sdk.splashad.api.ATSplashAd
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SplashAdLoader(
    adPlatformImpl: AdManagerBase,
    val adType4: AdType,
    val splashAd: ATSplashAd,
    val adListener: SplashAdCallback
) : AdFactory<SplashAd>(adPlatformImpl, adType4) {

    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        entryAdScenario: String
    ): SplashAd {
        return suspendCancellableCoroutine { continuation ->
            adListener.callback = SplashLoadCallback(continuation, this, adUnitId)
            splashAd.loadAd()
            continuation.invokeOnCancellation(IgnoreError())
        }
    }
}
