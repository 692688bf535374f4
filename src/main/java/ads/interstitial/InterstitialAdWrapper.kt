package ads.interstitial

import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads.fullscreen.FullScreenAd
import app.ads.fullscreen.FullScreenCallback
import app.ads4.ActivityTracker
import app.parse.LinkAdUtils
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdWrapper(
    adType: AdType,
    adUnitId: String,
    placementId: String,
    platformImpl: AdManagerBase<*>,
    internal val adImpl: InterstitialAd,
    private val loadTimeMillis: Long,
    private val validityMillis: Long
) : FullScreenAd(adType, adUnitId, placementId, platformImpl) {

    /**
     * Paid-event reporting is attached at construction, before the ad can be shown.
     */
    init {
        adImpl.onPaidEventListener = paidListener
    }

    override val loadState get() = LinkAdUtils.toMediationInfo(adImpl.responseInfo)

    override val network get() = LinkAdUtils.adapterOf(adImpl.responseInfo)

    override val callback get() = adImpl.fullScreenContentCallback

    override fun setCallback(value: FullScreenCallback) {
        adImpl.fullScreenContentCallback = value
    }

    /**
     * Usable only while off screen and younger than validityMillis; loaded 59 minutes ago with a
     * one-hour window, still valid.
     */
    override val isValid: Boolean get() {
        platform.componentFactory.d(placementId)
        val notShowing = !showing
        val elapsed = System.currentTimeMillis() - loadTimeMillis
        val withinValidity = elapsed < validityMillis
        return notShowing && withinValidity
    }

    override fun doShow(placement: String): Boolean {
        // With no live activity nothing is shown and the caller gets false.
        val activity = ActivityTracker.findValidActivity() ?: return false
        setPlacement(placement)
        setMediation(network)
        setNetworkName(waterfallId)
        platform.componentFactory.d(placementId)
        adImpl.show(activity)
        reportAdEvent(platform.adPlatform.name, placement, network.name)
        return true
    }
}
