/*
 * Carries one splash load attempt back to the suspended fetchAd call. On success it writes the
 * mediation network, revenue value and third-party info into the TPSplash's extras map, where
 * SplashAdImpl reads them. It then resumes with a new SplashAdImpl. On failure it resumes with
 * AdLoadFailException. Both resumes sit in runCatching, so a repeated callback or a cancelled
 * continuation throws nothing out.
 */
package app.splash

import ad.mapping.TPAdMapper
import app.ads2.AdLoadCallback
import com.synerix.android.basead3.exception.AdLoadFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SplashLoadCallback(
    private val loader: app.splash.SplashAdLoader,
    private val continuation: CancellableContinuation<app.splash.SplashAdImpl>,
    private val adUnitId: String,
) :
    AdLoadCallback {

    override fun onLoadFailed(e: TPAdError?) {
        runCatching {
            continuation.resumeWithException(
                AdLoadFailException(
                    TPAdMapper.toAdError(e),
                    adUnitId
                )
            )
        }
    }

    override fun onAdLoaded(info: TPAdInfo?) {
        val splash = loader.splashAd
        // The extras are filled before resume, so the new ad already sees them.
        TPAdMapper.splashExtras(splash)["mediation"] = TPAdMapper.toAdNetwork(info)
        TPAdMapper.splashExtras(splash)["ad_value"] = info?.let { TPAdMapper.toRevenue(it) }
        TPAdMapper.splashExtras(splash)["third_info"] = info?.let { TPAdMapper.toAdInfo(it) }
        runCatching {
            continuation.resume(
                app.splash.SplashAdImpl(
                    loader.adType10,
                    adUnitId,
                    loader.adPlatformImpl,
                    splash,
                )
            )
        }
    }
}
