/*
 * Bridges MaxAd load callbacks into a suspended coroutine. A successful load resumes the
 * continuation with an InterstitialAdWrapper built from the loader's ad type, platform and
 * interstitial instance. A failed load resumes it with an AdLoadFailException that carries the
 * mapped error and the ad unit id.
 */
package applovin.interstitial

import app.format.BaseAdLoadListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.synerix.android.basead3.exception.AdLoadFailException
import ads.mapper.ErrorMapper
import kotlinx.coroutines.CancellableContinuation

internal class AdLoadListener(
    private val continuation: CancellableContinuation<InterstitialAdWrapper>,
    private val adUnitId: String,
    private val adLoader: InterstitialAdLoader
) : BaseAdLoadListener() {

    override fun onAdLoaded(ad: MaxAd) {
        // Failures while resuming (e.g. an already resumed continuation) are ignored.
        runCatching {
            continuation.resumeWith(
                Result.success(
                    InterstitialAdWrapper(
                        adType = adLoader.adType,
                        placement = adUnitId,
                        platformImpl = adLoader.adPlatform,
                        adImpl = adLoader.interstitialAd!!,
                        ad = ad
                    )
                )
            )
        }
    }

    /**
     * The exception reports the constructor's adUnitId, not the adId argument.
     */
    override fun onAdLoadFailed(adId: String, error: MaxError) {
        runCatching {
            continuation.resumeWith(
                Result.failure(AdLoadFailException(ErrorMapper.mapError(error), adUnitId))
            )
        }
    }
}
