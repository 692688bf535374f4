/*
 * Turns the SDK's load outcome into the result of NativeAdLoader.fetchAd. A failure resumes the
 * waiting coroutine with an AdLoadFailException carrying the mapped error and placement. A success
 * resumes it with a new NativeAdInstance built on the loader's shared ATNative.
 */
package ads.nativead

import app.ads.AdInfoMapper
import com.synerix.android.basead3.exception.AdLoadFailException
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges [ATNativeNetworkListener] callbacks into a suspending continuation.
 */
internal class NativeAdLoadListener(
    private val continuation: CancellableContinuation<NativeAdInstance>,
    private val loader: NativeAdLoader,
    private val adIndex: String,
) : ATNativeNetworkListener {
    override fun onNativeAdLoadFail(error: AdError) {
        // runCatching swallows any exception from resuming, such as a second resume of the same
        // continuation.
        runCatching {
            continuation.resumeWithException(
                AdLoadFailException(
                    AdInfoMapper.toErrorInfo(error),
                    adIndex
                )
            )
        }
    }

    /**
     * The instance receives the ATNative itself; the ad is taken from it only at render time.
     */
    override fun onNativeAdLoaded() {
        runCatching {
            continuation.resume(
                NativeAdInstance(
                    adType = loader.adType8,
                    placementIndex = adIndex,
                    platformImpl = loader.adPlatformImpl,
                    atNative = loader.atNative,
                )
            )
        }
    }
}
