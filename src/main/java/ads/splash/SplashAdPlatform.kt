/*
 * Runs the splash ad slot for the ad controller: it builds the loader, attaches one shared event
 * listener to each loaded ad, and reacts to the SDK's show, dismiss and error events. The SDK
 * splash object is created lazily on the first createFactory call and is then reused by every
 * loader. On dismiss it takes the ad's container out of the host activity. On dismiss or load
 * error it asks AdController to reload.
 */
package ads.splash

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.splashad.api.ATSplashAd
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo
import instagram.video.downloader.story.saver.ig.R
import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads4.SynerixAd
import app.tooltip.MultiTaskAction
import kotlin.text.contains

class SplashAdPlatform(
    context: Context,
    info: AdEntityInfo,
    platform: AdManagerBase
) : AdController<SplashAd>(context, info, platform) {
    /**
     * Initialized on the first value access; createFactory casts the result to ATSplashAd.
     */
    private val splashAdLazy = lazy(
        MultiTaskAction(
            1,
            context,
            this@SplashAdPlatform
        )
    )
    /**
     * One listener instance serves every load and every ad of this platform, so its callback
     * always belongs to the latest fetch.
     */
    val listener: SplashAdCallback = SplashListener(platform, this, adType, adUnitId)
    override fun createFactory(): AdFactory<SplashAd> {
        return SplashAdLoader(platform, adType, splashAdLazy.value as ATSplashAd, listener)
    }

    /**
     * Passes the scenario id to the SDK for this ad unit.
     */
    override fun onAdEvent(scenarioId: String) {
        ATSplashAd.entryAdScenario(adUnitId, scenarioId)
    }

    override fun onAdLoaded(ad: SplashAd) {
        val splashAd = ad as SplashAd
        // Needed before doShow, because the listener receives placement and network there and
        // drives isAvailable.
        splashAd.adListener = listener
    }


    private class SplashListener(
        platformImpl: AdManagerBase,
        private val splashAdPlatform: SplashAdPlatform,
        adType: AdType,
        adUnitId: String
    ) : SplashAdCallback(platformImpl, adUnitId, adType) {

        override fun onAdShow(info: ATAdInfo) {
            onAdOpened(info)
            // currentAd may be null, in which case only the event is forwarded.
            val lastAd = splashAdPlatform.currentAd as SplashAd?
            lastAd?.isShowPending = false
        }

        override fun onAdDismiss(info: ATAdInfo, extraInfo: ATSplashAdExtraInfo) {
            onAdClosed(info)
            val lastAd = splashAdPlatform.currentAd as SplashAd?
            lastAd?.isShowPending = false
            if (lastAd != null) {
                // Remove the splash container from the host activity
                val activityContainer: Activity? = ActivityUtils.getActivityList().firstOrNull { activity ->
                    SynerixAd.getPlacementIds()?.any { activity.javaClass.name.contains(it) } == true
                }
                val adContainer = (activityContainer?.window?.decorView as? ViewGroup)

                // Looks the container up by the id that SplashAd.doShow gave it. A failure here is
                // printed and does not stop the reload below.
                runCatching {
                    val activityView =
                            adContainer?.findViewById<View>(R.id.splash_ad_container)
                    if (activityView is ViewGroup) {
                        activityView.run {
                            removeAllViews()
                            visibility = View.GONE
                        }
                        adContainer?.removeView(activityView)
                    }
                }.onFailure {
                    it.printStackTrace()
                }

                runCatching {
                    Unit
                }
            }
            // The reload runs whether or not a current ad or a container was found.
            AdController.autoReload(splashAdPlatform)
        }

        override fun onNoAdError(e: AdError) {
            // During a fetch, this resumes the loader's coroutine with an exception via
            // SplashLoadCallback.
            callback?.onLoadFailed(e)
            val lastAd = splashAdPlatform.currentAd as SplashAd?
            lastAd?.isShowPending = false
            AdController.autoReload(splashAdPlatform)
        }
    }
}
