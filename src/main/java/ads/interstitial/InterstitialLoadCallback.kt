/*
 * Completes the suspended fetch started by InterstitialAdLoader.fetchAd. A loaded ad is wrapped
 * with the loader's type, platform and validity window, using the current time as its load time. A
 * load error is converted to error info and thrown into the waiting coroutine as
 * AdLoadFailException.
 */
package ads.interstitial

import app.parse.LinkAdUtils
import ad.mapping.toAdErrorInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class InterstitialLoadCallback(
    private val continuation: CancellableContinuation<InterstitialAdWrapper>,
    private val adUnitId: String,
    private val loader: InterstitialAdLoader,
    private val placementId: String
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // runCatching swallows any throw, including the IllegalStateException from resuming a
        // continuation that was already resumed, so no exception from wrapping or resuming escapes
        // into the SDK callback.
        runCatching {
            val wrapper = InterstitialAdWrapper(
                adType = loader.adType3,
                adUnitId = adUnitId,
                placementId = placementId,
                platformImpl = loader.adPlatform,
                adImpl = interstitialAd,
                loadTimeMillis = System.currentTimeMillis(),
                validityMillis = loader.validityMillis
            )
            continuation.resumeWith(Result.success(wrapper))
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        runCatching {
            val info = LinkAdUtils.toAdErrorInfo(loadAdError)
            continuation.resumeWithException(AdLoadFailException(info, adUnitId))
        }
    }
}
