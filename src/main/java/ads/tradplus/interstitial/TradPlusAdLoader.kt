/*
 * Loads one TradPlus interstitial as a suspending call. An optional segment id from the adapter is
 * applied as the default config first. A new TradPlusLoadCallback bound to this continuation is
 * then installed on the shared listener before loadAd starts, so that the listener's next load
 * event resumes this call.
 */
package ads.tradplus.interstitial

import android.content.Context
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import ads.tradplus.TradPlusAdapter
import com.tradplus.ads.open.interstitial.TPInterstitial
import kotlinx.coroutines.suspendCancellableCoroutine

internal class TradPlusAdLoader(
    adPlatformImpl: AdManagerBase,
    adType: AdType,
    val interstitialAd: TPInterstitial,
    private val adListener: TradPlusAdListener,
) : AdFactory<TradPlusInterstitialAd>(adPlatformImpl, adType) {
    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        placementId: String,
    ): TradPlusInterstitialAd {
        // This is null when the platform is not a TradPlusAdapter, and empty when the adapter has
        // no segment for this unit; both skip setDefaultConfig.
        val segmentId = (adPlatform as? TradPlusAdapter)?.let {
            it.segmentInfo[adUnitId].orEmpty()
        }
        interstitialAd.run {
            if (!segmentId.isNullOrEmpty()) {
                setDefaultConfig(segmentId)
            }
        }
        return suspendCancellableCoroutine { continuation ->
            adListener.loadCallback =
                TradPlusLoadCallback(
                    loader = this@TradPlusAdLoader,
                    continuation = continuation,
                    adUnitId = adUnitId,
                )
            interstitialAd.loadAd()
            continuation.invokeOnCancellation(IgnoreThrowable())
        }
    }
}
