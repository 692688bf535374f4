package nativead

import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 原生广告加载器
 *
 * 负责使用 Google Mobile Ads SDK 加载原生广告。
 *
 * @param adPlatform 广告平台实现
 * @param adType 广告类型
 * @param listener 原生广告事件监听器
 */
class NativeAdLoader(
    adPlatform: AdManagerBase,
    adType: AdType,
    val listener: NativeAdEventListener
) : AdFactory<NativeAdResult>(adPlatform, adType) {

    /**
     * 执行实际的广告加载操作
     *
     * 使用协程和 [suspendCancellableCoroutine] 异步加载广告，支持取消操作。
     *
     * @param context 应用上下文，用于初始化广告加载器
     * @param adUnitId 广告单元 ID
     * @param placementId 广告位置标识（未在当前实现中使用）
     * @return 加载成功的原生广告结果 [NativeAdResult]
     * @throws Exception 当加载失败或被取消时抛出异常
     */
    override suspend fun fetchAd(
        context: Context,
        adUnitId: String,
        placementId: String
    ): NativeAdResult {
        // Suspends until the SDK reports either a loaded ad or a load failure. Both listeners
        // share one continuation, and whichever fires first decides the result.
        return suspendCancellableCoroutine { continuation ->
            // 构建广告请求
            val adRequest = AdRequest.Builder().build()

            // 创建并构建 AdLoader
            val builder = AdLoader.Builder(context.applicationContext, adUnitId).apply {
                // The application context is passed, so the loader keeps no reference to an
                // activity.
                forNativeAd(NativeAdLoadedListener(continuation, this@NativeAdLoader, adUnitId))
                // This listener instance is also handed to every NativeAdResult, so a placement
                // tag set during rendering is shared across results.
                LoadAdListener(continuation, adUnitId, listener).let { withAdListener(it) }
            }
            val adLoader = builder.build()

            // 开始加载广告
            adLoader.loadAd(adRequest)

            // 设置协程取消时的清理操作（原生广告无需特殊清理）
            continuation.invokeOnCancellation(NoOpErrorHandler())
        }
    }


}
