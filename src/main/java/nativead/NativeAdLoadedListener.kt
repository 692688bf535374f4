package nativead

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 原生广告加载成功回调类
 *
 * 处理 Google Mobile Ads 的 OnNativeAdLoadedListener 回调，将加载成功的广告包装为 [NativeAdResult]
 * 并通过协程的 [CancellableContinuation] 返回结果。
 *
 * @param continuation 协程续体，用于返回异步结果
 * @param loader 原生广告加载器
 * @param adUnitId 广告单元 ID
 */
class NativeAdLoadedListener(
    private val continuation: CancellableContinuation<NativeAdResult>,
    private val loader: NativeAdLoader,
    private val adUnitId: String
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * 当原生广告加载成功时的回调
     *
     * 协程已恢复或已取消时，恢复异常被忽略
     *
     * @param nativeAd 加载成功的原生广告对象
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A continuation resumes at most once, and resuming it again throws. That exception is
        // caught so the SDK callback itself never fails.
        try {
            // 创建 NativeAdResult 对象并恢复协程
            continuation.resume(
                NativeAdResult(
                    loader.adType,
                    adUnitId,
                    loader.adPlatform,
                    nativeAd,
                    loader.listener
                )
            )
        } catch (_: Throwable) {
            // 忽略恢复异常（例如协程已取消）
        }
    }
}
