/*
 * Runs on the main handler after the loading delay to finish an InterstitialRequest. It
 * unregisters the destroy observer, dismisses the dialog and signals onShown(true). It then either
 * starts InsNativeIntAdActivity or asks AdvertHelper for an interstitial, and installs
 * InterstitialCallback to hear the later close.
 */
package ad.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ads.events.AdEventReporter
import app.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity
import logging.AppLogger

class InterstitialShowTask(val request: InterstitialRequest) : Runnable {
    override fun run() {
        // 后续的逻辑依次为：关闭loading、执行回调、尝试执行广告，执行结果返回回去，看最后的callback的实现
        AppLogger.i { "复合广告请求开始展示CA_32_1 " }
        request.host?.onHide(request.lifecycleObserver)
        val context: Context? = request.host as? Activity
        val placement = request.placement

        // 这里开始展示广告
        request.loadingDialog?.dismissSafely()
        request.onShown?.invoke(true)

        var shown = false
        if (context != null) {
            if (request.nativeEnabled.value && placement == "InterstitialBack") {
                val intent = Intent(context, InsNativeIntAdActivity::class.java)
                intent.putExtra("native_int_ad_placement", placement)
                intent.putExtra("native_int_timing_count", 5)
                intent.putExtra("native_int_can_close", true)
                intent.putExtra("native_int_auto_close", true)
                context.startActivity(intent)
                shown = true
            } else {
                shown = AdvertHelper.showInterstitial(placement, false)
            }
            // Installed whenever a host Activity exists, even if showInterstitial returned false.
            AdEventReporter.listener = InterstitialCallback(request)
        }

        if (!shown) {
            request.onFailed?.invoke(false)
        }
        // onClosed(true) fires on every run, right after the display attempt and not when the ad
        // is dismissed; a later close reaches the request only through InterstitialCallback.
        request.onClosed?.invoke(true)
    }
}
