/*
 * Wraps one loaded InterstitialAd for the full-screen framework. It routes paid events and show
 * callbacks to the SDK object, reports mediation details from the SDK response info, and judges
 * freshness from the time the ad was loaded.
 */
package ads.interstitial

import ad.core.AdType
import ad.core.network
import ads.manager.adPlatform
import ads.manager.AdManagerBase
import app.ads.fullscreen.FullScreenAd
import app.ads.fullscreen.FullScreenCallback
import app.ads4.ActivityTracker
import app.parse.LinkAdUtils
import ad.mapping.adapterOf
import ad.mapping.toMediationInfo
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdWrapper(
    adType: AdType,
    adUnitId: String,
    placementId: String,
    platformImpl: AdManagerBase,
    internal val adImpl: InterstitialAd,
    private val loadTimeMillis: Long,
    private val validityMillis: Long
) : FullScreenAd(adType, adUnitId, placementId, platformImpl) {

    init {
        // Attaching the inherited paid listener at construction means paid events reach it from
        // this ad's first show onward.
        adImpl.onPaidEventListener = paidListener
    }

    override fun getLoadState() = LinkAdUtils.toMediationInfo(adImpl.responseInfo)

    override fun getNetwork() = LinkAdUtils.adapterOf(adImpl.responseInfo)

    override val callback get() = adImpl.fullScreenContentCallback

    override fun setCallback(value: FullScreenCallback?) {
        adImpl.fullScreenContentCallback = value
    }

    /**
     * The ad is valid only when it is not on screen and is younger than validityMillis. With the
     * one-hour window, an ad loaded 59 minutes ago passes and one loaded 61 minutes ago fails. The
     * check also sets the platform id from placementId as a side effect.
     */
    override fun isValid(): Boolean {
        platform.componentFactory.setPlatformId(placementId.orEmpty())
        val notShowing = !showing
        val elapsed = System.currentTimeMillis() - loadTimeMillis
        val withinValidity = elapsed < validityMillis
        return notShowing && withinValidity
    }

    override fun doShow(placement: String): Boolean {
        // Without a usable activity, nothing is shown and false is returned before any placement
        // or mediation state is set.
        val activity = ActivityTracker.findValidActivity() ?: return false
        setPlacement(placement)
        setMediation(network)
        setNetworkName(waterfallId.orEmpty())
        platform.componentFactory.setPlatformId(placementId.orEmpty())
        adImpl.show(activity)
        reportAdEvent(platform.adPlatform.name, placement, network.name)
        return true
    }
}
