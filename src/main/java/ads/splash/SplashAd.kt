/*
 * Wraps one loaded SDK splash ad so the ad controller can show it and read its details.
 * SplashLoadCallback builds it once a load succeeds, and SplashAdPlatform then attaches the shared
 * SplashAdCallback as adListener. doShow adds a full-window container to the current activity,
 * passes placement and network to the callback, and lets the SDK render into that container.
 * SplashListener removes the container again on dismiss. isShown is set only after a show call
 * that didn't throw, and it makes isValid false, so doShow shows an ad at most once.
 */
package ads.splash

import android.widget.FrameLayout
import android.view.Gravity
import android.view.ViewGroup
import com.synerix.android.basead3.ui.CustomOpenAdActivity
import com.brilano.sdk.core.api.ATShowConfig
import com.brilano.sdk.splashad.api.ATSplashAd
import ad.core.AdNetwork
import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import app.ads.AdInfoMapper
import app.ads4.SynerixAd
import app.adlistener.AdEventListener
import app.adlistener.AdSource
import display.DisplayUtils
import instagram.video.downloader.story.saver.ig.R

class SplashAd(
    adType: AdType,
    adUnitId: String,
    platformImpl: AdManagerBase,
    adImpl: ATSplashAd
) : AdSource(platformImpl, adUnitId, adType) {

    /**
     * The SDK ad object; SplashLoadCallback passes in the loader's object, so ads from one
     * platform share it.
     */
    val splashAd = adImpl

    init {
        // Registers the revenue listener inherited from AdSource once, at construction.
        splashAd.setAdRevenueListener(listener)
    }

    /**
     * Set by SplashAdPlatform.onAdLoaded. destroy clears it, which makes isAvailable false and
     * createListener return null.
     */
    var adListener: SplashAdCallback? = null

    /**
     * The setter is exposed to Java as markShown. Once true, isValid is false for good.
     */
    @set:JvmName("markShown")
    var isShown = false

    override fun destroy() {
        adListener = null
    }

    override fun doShow(placement: String): Boolean {
        val activity = SynerixAd.findValidActivity(3)
        if (activity == null) {
            return false
        }
        // Without a ViewGroup decor view there is nowhere to add the container, so the show fails.
        val adContainer = activity.window.decorView as? ViewGroup ?: return false
        when (getNetwork()) {
            AdNetwork.TopOn, AdNetwork.Mintegral, AdNetwork.Bigo -> {
                // For these three networks the show is redirected: outside CustomOpenAdActivity it
                // starts that activity and reports true, but adds no container and leaves isShown
                // false.
                if (activity !is CustomOpenAdActivity) {
                    // These networks are shown from CustomOpenAdActivity
                    CustomOpenAdActivity.start(activity)
                    return true
                }
            }

            else -> {}
        }
        return try {
            val adView = FrameLayout(activity).apply {
                // SplashListener.onAdDismiss uses this id to find the container and remove it.
                id = R.id.splash_ad_container
                // -1 is MATCH_PARENT for both sides. The top margin equals the status bar height,
                // which keeps the ad below the bar.
                layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                    val statusBarH = DisplayUtils.getStatusBarHeight(activity)
                    topMargin = statusBarH
                    gravity = Gravity.BOTTOM
                }
            }

            adContainer.addView(adView, adView.layoutParams)

            // Set before show so that events fired during the show carry this placement and
            // network.
            adListener?.also { adCallback ->
                adCallback.source = placement
                adCallback.errorType = getNetwork()
            }
            splashAd.show(
                activity,
                adView,
                null,
                ATShowConfig.Builder().scenarioId(placement).build()
            )
            reportAdEvent(platform.getAdPlatform().name, placement, getNetwork().name)
            isShown = true
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override val isAvailable: Boolean get() = adListener?.isShowing == true

    override fun getThirdInfo(): AdThirdInfo? {
        // Each call asks the SDK for the current status; a null status or null top ad info gives
        // null.
        val adManager = splashAd.checkAdStatus()
        val atTopAdInfo = adManager?.getATTopAdInfo()
        return atTopAdInfo?.let {
            AdInfoMapper.toMetaInfo(it)
        }
    }

    override fun getValueInfo(): AdValueInfo? {
        val adManager = splashAd.checkAdStatus()
        val atTopAdInfo = adManager?.getATTopAdInfo()
        return atTopAdInfo?.let {
            AdInfoMapper.toRevenueInfo(it)
        }
    }

    override fun getNetwork(): AdNetwork {
        val adManager = splashAd.checkAdStatus()
        val atTopAdInfo = adManager?.getATTopAdInfo()
        // A null ad info is still passed on to resolveNetwork rather than short-circuiting.
        return AdInfoMapper.resolveNetwork(atTopAdInfo)
    }

    override fun isValid(): Boolean = !isShown && splashAd.isAdReady()

    override fun createListener(): AdEventListener? = adListener

    /** True while the ad was asked to show and the SDK has not reported it shown or gone. */
    var isShowPending: Boolean = false
}
