/*
 * Turns TradPlus native-ad callbacks into the outcome of one suspended load. A successful load
 * stores network, revenue and ad-info extras on the loader's TPNative and resumes the coroutine
 * with a TradPlusNativeAd. A failure resumes it with an AdLoadFailException that carries the
 * mapped error and the placement. Clicks and impressions go to the optional loaderListener.
 */
package ads.events

import com.synerix.android.basead3.exception.AdLoadFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import ad.mapping.TPAdMapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NativeAdLoadListener(
    private val loader: TradPlusNativeAdLoader,
    private val continuation: CancellableContinuation<TradPlusNativeAd>,
    private val placementId: String?,
    private val loaderListener: AdEventListener?
) : NoOpNativeAdListener() {
    override fun onAdClicked(adInfo: TPAdInfo?) {
        loaderListener?.onAdClicked(adInfo)
    }

    override fun onAdImpression(adInfo: TPAdInfo?) {
        loaderListener?.onAdImpression(adInfo)
    }

    override fun onAdLoaded(adInfo: TPAdInfo?, baseAd: TPBaseAd?) {
        val ad = loader.tpNative
        // TradPlusNativeAd reads these keys back in getNetwork, getShowState and getLoadState.
        // With a null adInfo, the revenue and ad-info entries are stored as null.
        TPAdMapper.nativeExtras(ad)["mediation"] = TPAdMapper.toAdNetwork(adInfo)
        TPAdMapper.nativeExtras(ad)["ad_value"] = adInfo?.let { TPAdMapper.toRevenue(it) }
        TPAdMapper.nativeExtras(ad)["third_info"] = adInfo?.let { TPAdMapper.toAdInfo(it) }
        // Resuming a continuation that was already resumed throws, and runCatching drops that, so
        // a repeated callback has no effect.
        runCatching {
            continuation.resume(
                TradPlusNativeAd(
                    loader.adType,
                    placementId,
                    loader.adPlatformImpl,
                    ad,
                    loader.loaderListener
                )
            )
        }
    }

    override fun onAdLoadFailed(adError: TPAdError?) {
        runCatching {
            val e = AdLoadFailException(TPAdMapper.toAdError(adError), placementId)
            continuation.resumeWithException(e)
        }
    }
}
