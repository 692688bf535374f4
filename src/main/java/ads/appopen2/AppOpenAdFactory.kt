/*
 * Turns the callback-based load of one MaxAppOpenAd into a suspend call: fetchAd suspends until
 * the load listener resumes it with a wrapper or an exception.
 */
package ads.appopen2

import android.content.Context
import com.applovin.mediation.ads.MaxAppOpenAd
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import kotlinx.coroutines.suspendCancellableCoroutine

class AppOpenAdFactory(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
    val appOpenAd: MaxAppOpenAd,
) : AdFactory<AppOpenAdWrapper>(adPlatformImpl, adType) {
    override suspend fun fetchAd(
        context: Context,
        adId: String,
        placement: String,
    ): AppOpenAdWrapper {
        return suspendCancellableCoroutine { cont ->
            val loadListener = AppOpenLoadListener(cont, adId, this)
            // Comes before loadAd so the listener is in place for the result, and replaces any
            // listener set earlier on this ad object.
            appOpenAd.setListener(loadListener)
            appOpenAd.loadAd()
            cont.invokeOnCancellation(IgnoreThrowableHandler())
        }
    }
}
