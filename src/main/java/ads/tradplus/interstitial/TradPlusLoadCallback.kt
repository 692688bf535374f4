/*
 * Connects one load to its suspended fetchAd call. Failure resumes it with an AdLoadFailException
 * carrying the mapped error and unit id. Success stores mediation, revenue and third-party info in
 * the interstitial's extras, then resumes with a new TradPlusInterstitialAd.
 */
package ads.tradplus.interstitial

import com.synerix.android.basead3.exception.AdLoadFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import ad.mapping.TPAdMapper
import app.ads2.AdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TradPlusLoadCallback(
    private val loader: TradPlusAdLoader,
    private val continuation: CancellableContinuation<TradPlusInterstitialAd>,
    private val adUnitId: String,
) : AdLoadCallback {

    override fun onLoadFailed(error: TPAdError?) {
        // runCatching swallows any exception thrown while resuming, such as a repeat resume after
        // an earlier load event.
        runCatching {
            continuation.resumeWithException(AdLoadFailException(TPAdMapper.toAdError(error), adUnitId))
        }
    }

    override fun onAdLoaded(info: TPAdInfo?) {
        val interstitialAd = loader.interstitialAd
        TPAdMapper.interstitialExtras(interstitialAd)["mediation"] = TPAdMapper.toAdNetwork(info)
        TPAdMapper.interstitialExtras(interstitialAd)["ad_value"] = info?.let { TPAdMapper.toRevenue(it) }
        TPAdMapper.interstitialExtras(interstitialAd)["third_info"] = info?.let { TPAdMapper.toAdInfo(it) }
        runCatching {
            continuation.resume(TradPlusInterstitialAd(loader.adType, adUnitId, loader.adPlatform, interstitialAd))
        }
    }
}
