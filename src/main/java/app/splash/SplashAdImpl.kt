/*
 * Wraps a loaded TradPlus splash as a PlacementAd and shows it in a full-screen container added to
 * the top activity's decor view. Network, revenue and load info are read from the extras map that
 * the load callback fills on the same TPSplash. After a successful show it reports the event and
 * sets shown2, which makes isValid false, so an instance shows once. Availability follows the
 * attached listener's isShowing flag.
 */
package app.splash

import ad.core.AdNetwork
import ad.core.AdType
import ad.mapping.TPAdMapper
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.PlacementAd
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.synerix.android.basead3.ui.CustomOpenAdActivity
import com.tradplus.ads.open.splash.TPSplash
import display.DisplayUtils
import instagram.video.downloader.story.saver.ig.R

class SplashAdImpl(
    adType10: AdType,
    adUnitId: String,
    val platform: ads.manager.AdManagerBase,
    private val splashAd: TPSplash
) :
    PlacementAd(adType10, adUnitId, "") {

    override fun getLoadState(): AdThirdInfo? = TPAdMapper.splashExtras(splashAd)["third_info"] as? AdThirdInfo
    override fun getShowState(): AdValueInfo? = TPAdMapper.splashExtras(splashAd)["ad_value"] as? AdValueInfo
    override fun getNetwork(): AdNetwork =
        TPAdMapper.splashExtras(splashAd)["mediation"] as? AdNetwork ?: AdNetwork.Unknown

    var listener: app.splash.SplashAdListener2? = null

    override fun destroy() {
        listener = null
    }

    override fun doShow(placementId: String): Boolean {
        val activity = app.ads4.SynerixAd.topActivity() ?: return false
        val decorView = activity.window.decorView
        val decorRoot = (decorView as? ViewGroup) ?: return false
        val adNet = getNetwork()
        // These networks are shown in a dedicated activity
        if (adNet == AdNetwork.Vungle
            || adNet == AdNetwork.Pangle
            || adNet == AdNetwork.Mintegral
            || adNet == AdNetwork.Bigo
        ) {
            // Outside CustomOpenAdActivity this only starts that activity and returns true,
            // without calling showAd; when already inside it, the code falls through to the
            // container path below.
            if (activity !is CustomOpenAdActivity) {
                CustomOpenAdActivity.start(activity)
                return true
            }
        }
        return try {
            val slot = FrameLayout(activity).apply {
                id = R.id.splash_ad_container
            }
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The status-bar-height top margin keeps the container below the status bar.
                topMargin = DisplayUtils.getStatusBarHeight(activity)
                gravity = Gravity.BOTTOM
            }
            decorRoot.addView(slot, lp)
            listener?.placementId = placementId
            splashAd.showAd(slot, placementId)
            reportAdEvent(
                platform.getAdPlatform().name,
                placementId,
                getNetwork().name
            )
            shown2 = true
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override val isAvailable: Boolean get() {
        return listener?.isShowing == true
    }

    override fun isValid(): Boolean = !shown2 && splashAd.isReady()

    var shown2: Boolean = false
}
