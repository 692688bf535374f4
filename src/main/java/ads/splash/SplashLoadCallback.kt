/*
 * Bridges the SDK's load result to the suspended fetchAd coroutine. A failure resumes it with an
 * AdLoadFailException built from the SDK error and the ad unit id. A success resumes it with a new
 * SplashAd built from the loader's type, platform and shared SDK object. Each resume is wrapped in
 * runCatching, because resuming a continuation a second time throws and a later event must not
 * crash.
 */
package ads.splash

import com.synerix.android.basead3.exception.AdLoadFailException
import com.brilano.sdk.core.api.AdError
import app.adlistener.AdLoadCallback
import app.ads.AdInfoMapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SplashLoadCallback(
    val continuation: CancellableContinuation<SplashAd>,
    val adListener: SplashAdLoader,
    val adUnitId: String
) : AdLoadCallback {
    override fun onLoadFailed(e: AdError) {
        runCatching {
            continuation.resumeWithException(
                AdLoadFailException(
                    AdInfoMapper.toErrorInfo(e),
                    adUnitId
                )
            )
        }
    }

    override fun onAdLoaded() {
        runCatching {
            // A new SplashAd is made for each successful load, even though the SDK object is
            // shared.
            continuation.resume(
                SplashAd(
                    adListener.adType4,
                    adUnitId,
                    adListener.adPlatform,
                    adListener.splashAd
                )
            )
        }
    }
}
