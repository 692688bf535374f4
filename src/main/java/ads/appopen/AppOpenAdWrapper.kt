/*
 * Wraps a loaded app open ad so the shared full-screen flow can check, show and report it. The
 * constructor routes the SDK's paid events to the inherited listener. Network and load state are
 * read from the SDK response, and the content callback is stored on the SDK ad itself. isValid
 * gates reuse by show state and age, and doShow needs a current activity.
 */
package ads.appopen

import app.parse.LinkAdUtils.adapterOf
import app.parse.LinkAdUtils.toMediationInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import ad.core.AdNetwork
import ad.core.AdType
import app.ads.fullscreen.FullScreenAd
import app.ads.fullscreen.FullScreenCallback
import ads.manager.AdManagerBase
import ads.manager.adPlatform
import app.ads4.ActivityTracker

class AppOpenAdWrapper(
    adType: AdType,
    placementId: String?,
    waterfallId: String?,
    platformImpl: AdManagerBase,
    private val adImpl: AppOpenAd,
    private val loadTimeMillis: Long,
    private val validityMillis: Long,
) : FullScreenAd(adType, placementId, waterfallId, platformImpl) {

    init {
        adImpl.onPaidEventListener = paidListener
    }

    override fun getLoadState() =
        adImpl.responseInfo.toMediationInfo()

    override fun getNetwork(): AdNetwork {
        return adImpl.responseInfo.adapterOf()
    }

    override val callback: FullScreenContentCallback?
        get() = adImpl.fullScreenContentCallback

    override fun isValid(): Boolean {
        platform.componentFactory.setPlatformId(placementId.orEmpty())
        // The ad is invalid once it is showing, or once its age reaches validityMillis: with the
        // loader's 14,400,000 ms, an ad loaded 3 hours ago passes and one loaded 5 hours ago
        // fails.
        val valid = !isShowingAd &&
                System.currentTimeMillis() - loadTimeMillis < validityMillis
        return valid
    }

    override fun setCallback(callback: FullScreenCallback?) {
        adImpl.fullScreenContentCallback = callback
    }

    /**
     * 需要当前有 activity 才能显示
     */
    override fun doShow(placement: String): Boolean {
        val activity = ActivityTracker.currentActivity() ?: return false
        updateShowPlacement(placement)
        updateNetwork(getNetwork())
        updateWaterfall(waterfallId)
        platform.componentFactory.setPlatformId(placementId.orEmpty())
        adImpl.show(activity)
        reportAdShow(platformImpl.adPlatform.name, placement, getNetwork().name)
        return true
    }
}
