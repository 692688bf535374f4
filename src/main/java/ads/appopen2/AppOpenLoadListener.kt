/*
 * Bridges one load attempt to the waiting coroutine: a failure resumes it with
 * AdLoadFailException, and a success resumes it with a new wrapper built from the factory's type,
 * platform and ad object.
 */
package ads.appopen2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.synerix.android.basead3.exception.AdLoadFailException
import app.format.BaseAdLoadListener
import kotlinx.coroutines.CancellableContinuation
import maxutil.toAdError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppOpenLoadListener(
    private val resumeContinuation: CancellableContinuation<AppOpenAdWrapper>,
    private val adId: String,
    private val loader: AppOpenAdFactory
) : BaseAdLoadListener() {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // runCatching swallows any exception from resuming, such as the one raised when this
        // continuation was already resumed by an earlier callback.
        runCatching {
            val exception = AdLoadFailException(error.toAdError(), adId)
            resumeContinuation.resumeWithException(exception)
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        runCatching {
            resumeContinuation.resume(
                AppOpenAdWrapper(
                    loader.adType,
                    adId,
                    loader.adPlatform,
                    loader.appOpenAd,
                    ad
                )
            )
        }
    }
}
