/*
 * When the splash progress animation ends, this navigates on at once with path code 1, then starts
 * the async ad preload unless delayed splash ads are on and the purchase launcher reports status
 * 1.
 */
package app.callback2

import android.animation.Animator
import app.advert.AdvertHelper
import gesture.tap.AnimatorEndAdapter
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/**
 * 开屏页进度条动画结束监听器。
 * 动画结束时导航到下一页，并在需要时预加载广告。
 */
internal class ProgressEndListener(private val activity: StartupActivity) : AnimatorEndAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        StartupActivity.navigateNext(activity, 0L, 1)
        // 延迟展示开屏广告且购买页状态为 1 时不预加载
        if (!AdvertHelper.isDelayShowAd() ||
            PurchaseActivity.PurchaseLauncher.resolveStatusCode() != 1) {
            AdvertHelper.preloadAdsAsync()
        }
    }
}
