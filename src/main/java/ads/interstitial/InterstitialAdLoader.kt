/*
 * Loads one Google Mobile Ads interstitial by turning the SDK's callback-based load into a suspend
 * call. fetchAd builds a default request and hands the continuation to InterstitialLoadCallback,
 * which resumes it with a wrapped ad or a load failure.
 */
package ads.interstitial

import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType
) : AdFactory<InterstitialAdWrapper>(adPlatformImpl, adType) {

    internal val adType3: AdType = adType

    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), passed to each wrapper as its
     * validity window.
     */
    internal val validityMillis = 60 * 60 * 1000L

    override suspend fun fetchAd(context: Context, adUnitId: String, placementId: String): InterstitialAdWrapper =
        suspendCancellableCoroutine { continuation ->
            val request = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                adUnitId,
                request,
                InterstitialLoadCallback(continuation, adUnitId, this, placementId)
            )
            continuation.invokeOnCancellation(NoOpErrorHandler())
        }
}
