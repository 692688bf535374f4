/*
 * Wraps one loaded MaxAd together with the MaxAppOpenAd that loaded it, so readiness, showing,
 * listener changes and teardown all act on that same ad object.
 */
package ads.appopen2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import ad.core.AdType
import ads.manager.AdManagerBase
import ads.manager.platformType
import app.ads.max.MaxAdWrapper
import app.ads.max.MaxAdEventListener
import maxutil.toAdSource

class AppOpenAdWrapper(
    adType: AdType,
    adUnitId: String,
    adPlatform: AdManagerBase,
    private val appOpenAd: MaxAppOpenAd,
    maxAd: MaxAd
) : MaxAdWrapper(adType, adUnitId, adPlatform, maxAd) {

    override fun isValid(): Boolean =
        appOpenAd.isReady

    /**
     * Records the placement before showing and reports the event right after calling showAd; it
     * returns true whatever showAd does.
     */
    override fun doShow(placement: String): Boolean {
        setPlacement(placement)
        appOpenAd.showAd()
        reportAdEvent(adPlatform.platformType().name, placement, maxAd.toAdSource().name)
        return true
    }

    override fun setListener(listener: MaxAdEventListener) {
        adListener = listener
        appOpenAd.setListener(listener)
    }

    override fun destroy() {
        adListener = null
        appOpenAd.destroy()
    }
}
