/*
 * Turns the callback-based MaxInterstitialAd load into a suspending call. fetchAd registers an
 * AdLoadListener, starts the load, and suspends until that listener resumes it.
 */
package applovin.interstitial

import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InterstitialAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
    val interstitialAd: MaxInterstitialAd?
) :
  AdFactory<InterstitialAdWrapper>(adPlatformImpl, adType) {

  override suspend fun fetchAd(
      activity: Context,
      adUnitId: String,
      placement: String
  ): InterstitialAdWrapper? {
    // Returns null immediately, without suspending, when no interstitial instance was supplied.
    return interstitialAd?.let {
      suspendCancellableCoroutine { continuation ->
        val adLoadListener = AdLoadListener(continuation, adUnitId, this)
        it.setListener(adLoadListener)
        it.loadAd()
        continuation.invokeOnCancellation(NoOpErrorHandler())
      }
    }
  }
}
