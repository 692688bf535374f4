/*
 * Tries to show an interstitial or native ad for a placement as soon as the request is
 * constructed, and reports the outcome through three optional callbacks. On success it shows a
 * transparent loading dialog on the host Activity and posts InterstitialShowTask to the main
 * handler, which shows the ad later. A LifecycleDestroyObserver handed to the host cancels that
 * post and dismisses the dialog if the host is destroyed first. On failure all three callbacks
 * receive false at once.
 */
package ad.interstitial

import android.app.Activity
import app.advert.AdvertHelper
import ad.core.AdType
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import app.ui.handlers.ChangeListener
import app.ui.handlers.Destroyable
import logging.AppLogger
import app.dialog.TransparentProgressDialog

class InterstitialRequest(
    val placement: String,
    val host: ChangeListener?,
    val onShown: ((Boolean) -> Unit)?,
    val onClosed: ((Boolean) -> Unit)?,
    val onFailed: ((Boolean) -> Unit)?
) {
    val nativeEnabled = lazy { "".length > 5 }
    var loadingDialog: TransparentProgressDialog? = null
    val showTask = InterstitialShowTask(this)
    inner class LifecycleDestroyObserver : Destroyable {
        override fun onDestroy() {
            AppLogger.i { "复合广告请求销毁CA_32" }
            loadingDialog?.dismissSafely()
            App.mainHandler.removeCallbacks(showTask)
        }
    }
    val lifecycleObserver = LifecycleDestroyObserver()

    fun showWithDialog(host: ChangeListener?) {
        if (host !is Activity) return
        val activity: Activity = host
        loadingDialog = TransparentProgressDialog(activity, activity.getString(R.string.please_wait), false)
        AppLogger.i { "复合广告请求展示loading CA_32_1" }
        loadingDialog?.showSafely()
        App.mainHandler.postDelayed(showTask, 500L)
        host.onShow(lifecycleObserver)
    }

    /**
     * Runs after the fields above are set, so showTask and lifecycleObserver already exist when
     * showWithDialog uses them; moving this block higher would give showWithDialog fields that are
     * not yet set.
     */
    init {
        val activity = host as? Activity
        AppLogger.i { "复合广告请求显示广告" }
        var shown = false
        // The do-while(false) works as a breakable block: each break jumps to the failure check,
        // and shown records whether an ad was started.
        do {
            if (activity == null) {
                break
            }

            if (nativeEnabled.value && placement == "InterstitialBack") {
                if (AdvertHelper.showAdIfReady(
                        listOf(AdvertHelper.getBannerUnitId()),
                        AdType.Native,
                        placement,
                        true,
                        true
                    )
                ) {
                    showWithDialog(host)
                    shown = true
                    break
                }
            } else {
                val reward = AdvertHelper.getRewardAdUnitIds()
                if (AdvertHelper.showAdIfReady(reward, AdType.Interstitial, placement, true, false)) {
                    showWithDialog(host)
                    shown = true
                    break
                }

                // Nothing was shown, so a load is started for later requests and this request
                // falls through to the failure callbacks.
                AdvertHelper.loadAdsWithPlacementDefault(placement)
            }
        } while (false)
        if (!shown) {
            AppLogger.i { "复合广告请求显示失败CA_32_1_1" }
            onShown?.invoke(false)
            onClosed?.invoke(false)
            onFailed?.invoke(false)
        }
    }
}
