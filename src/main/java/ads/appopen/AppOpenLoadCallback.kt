/*
 * Receives the SDK's app open load result and resumes the suspended fetch in AppOpenAdLoader. On
 * success it resumes with an AppOpenAdWrapper stamped with the current time and the loader's cache
 * duration; on failure it resumes with an AdLoadFailException carrying the converted error and the
 * ad unit id.
 */
package ads.appopen

import app.parse.LinkAdUtils.toAdErrorInfo
import com.synerix.android.basead3.exception.AdLoadFailException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppOpenLoadCallback(
    private val continuation: CancellableContinuation<AppOpenAdWrapper>,
    private val loader: AppOpenAdLoader,
    private val adUnitId: String,
    private val placement: String?,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // runCatching drops any exception thrown by the resume call, so a repeated SDK callback
        // cannot crash the app.
        runCatching {
            continuation.resumeWithException(AdLoadFailException(loadAdError.toAdErrorInfo(), adUnitId))
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        runCatching {
            continuation.resume(
                AppOpenAdWrapper(
                    loader.adType,
                    adUnitId,
                    placement,
                    loader.adPlatform,
                    ad,
                    System.currentTimeMillis(),
                    loader.cacheDurationMillis
                )
            )
        }
    }

}
