/*
 * Controls the splash placement by obtaining the TPSplash lazily and handing it, with one shared
 * event listener, to a SplashAdLoader. The same listener is attached to every ad that loader
 * produces. The nested listener reports close, show failure and impression and clears the current
 * ad's shown flag. On close or failure it also requests an automatic reload. onAdEvent creates the
 * factory on first use, so scenario events reach the TPSplash even before any load.
 */
package app.splash

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.splash.TPSplash
import instagram.video.downloader.story.saver.ig.R

class SplashAdPlatform(
    context: android.content.Context,
    info: AdEntityInfo,
    platform: ads.manager.AdManagerBase,
) : AdController<SplashAdImpl>(context, info, platform) {

    class SplashAdEventListener(
        platform: ads.manager.AdManagerBase,
        private val owner: SplashAdPlatform,
        adType: AdType,
        adUnitId: String
    ) : app.splash.SplashAdListener2(platform, adUnitId, adType) {

        override fun onAdClosed(ad: TPAdInfo?) {
            reportAdClose(ad)
            val current = owner.currentAd
            if (current is ads.PlacementAd) {
                current.shown = false
                // Find the activity hosting the splash container
                val activity =
                    ActivityUtils.getActivityList().firstOrNull {
                        app.ads4.SynerixAd.placementIds?.any { name -> it.javaClass.name.contains(name) } == true
                    }
                val decorView = activity?.window?.decorView as? ViewGroup

                // Each cleanup step sits in its own runCatching, so a failure in one skips neither
                // the other nor the reload below.
                kotlin.runCatching {
                    val container = decorView?.findViewById<View>(R.id.splash_ad_container) as? ViewGroup
                    if (container != null) {
                        container.removeAllViews()
                        container.visibility = View.GONE
                        decorView?.removeView(container)
                    }
                }
                kotlin.runCatching {
                    ActivityUtils.finishActivity(com.synerix.android.basead3.ui.CustomOpenAdActivity::class.java)
                }
            }
            autoReload(owner)
        }

        override fun onAdShowFailed(adInfo: TPAdInfo?, error: TPAdError?) {
            reportAdShowFailure(error, adInfo)

            val current = owner.currentAd
            if (current is ads.PlacementAd) {
                current.shown = false
            }

            autoReload(owner)
        }

        override fun onAdImpression(ad: TPAdInfo?) {
            reportAdOpen(ad)
            val current = owner.currentAd
            if (current is ads.PlacementAd) {
                current.shown = false
            }
        }
    }

    private val splash = lazy(app.download.view.ResetOrSplashAction(1, context, this))

    /**
     * Creates and stores the factory when absent; the event is passed on only when that factory is
     * a SplashAdLoader.
     */
    override fun onAdEvent(event: String) {
        (adFactory ?: createFactory().also { adFactory = it }).let {
            (it as? SplashAdLoader)?.splashAd?.entryAdScenario(event)
        }
    }

    override fun createFactory(): AdFactory<SplashAdImpl> =
        SplashAdLoader(platform, adType, splash.value as TPSplash, listener)

    override fun attachListener(ad: Ad) {
        (ad as app.splash.SplashAdImpl).listener = listener
    }

    /**
     * Shared by the factory and by every produced ad, so load and show callbacks all arrive on
     * this one instance.
     */
    val listener = SplashAdEventListener(platform, this, adType, adUnitId)
}
