/*
 * Bridges the Google Mobile Ads AdListener callbacks for one native load. Every callback first
 * runs the base implementation and is then forwarded to the optional NativeAdEventListener, whose
 * final click and impression overrides do the tracking. A load failure also fails the waiting
 * coroutine.
 */
package nativead

import app.parse.LinkAdUtils
import ad.mapping.toAdErrorInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LoadAdListener(
    private val continuation: CancellableContinuation<NativeAdResult>,
    private val adUnitId: String,
    private val listener: NativeAdEventListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        listener?.onAdFailedToLoad(loadAdError)
        // Fails the loader's suspended fetch with the converted error and the unit id. A throwable
        // from resuming is swallowed so the callback never throws, as when the success listener
        // already resumed the same continuation.
        try {
            continuation.resumeWithException(
                com.synerix.android.basead3.exception.AdLoadFailException(
                    LinkAdUtils.toAdErrorInfo(loadAdError),
                    adUnitId
                )
            )
        } catch (_: Throwable) {
            // 忽略恢复异常（协程已取消）
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener?.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        listener?.onAdSwipeGestureClicked()
    }
}
