/*
 * Turns MAX display, display-failure, hide and click callbacks into calls on the platform's
 * rewardTracker, each tagged with platform name, ad type, unit id, placement and the ad's network
 * name. Display sets displayed, records a start time and adds the ad type to platform.observers.
 * Display failure and hide clear displayed and remove the ad type again. MaxAdWrapper reads
 * displayed for isAvailable and writes placement through setPlacement.
 */
package app.ads.max

import ad.core.AdType
import android.os.SystemClock
import app.format.BaseAdLoadListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.synerix.android.basead3.exception.AdShowFailException
import ads.manager.AdManagerBase
import ads.manager.adPlatform
import ads.mapper.ErrorMapper

open class MaxAdEventListener(
    protected val platform: AdManagerBase,
    protected val adUnitId: String,
    protected val adType: AdType
) : BaseAdLoadListener() {
    /**
     * Readable from outside but changed only by these callbacks: true from onAdDisplayed until
     * onAdHidden or onAdDisplayFailed.
     */
    var displayed = false
        private set
    /**
     * Stays 0 until the first display, and onAdHidden then reports -1 instead of a duration.
     */
    private var displayStartTime: Long = 0
    var placement = ""

    override fun onAdDisplayed(ad: MaxAd) {
        displayed = true
        displayStartTime = SystemClock.elapsedRealtime()
        platform.observers.add(adType)
        platform.rewardTracker.onAdLoaded(
            platformName = platform.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            requestId = "",
            placement = placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            payload = null
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        displayed = false
        platform.observers.remove(adType)
        // Wraps the mapped MAX error with the unit id and placement, so the tracker receives a
        // single exception object.
        val fallbackErrorInfo =
            AdShowFailException(ErrorMapper.toAdError(error), adUnitId, placement)
        platform.rewardTracker.onAdShowFailed(
            platformName = platform.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            requestId = "",
            placement = placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            error = fallbackErrorInfo
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        displayed = false
        // Example: shown at 10,000 ms and hidden at 25,000 ms, with drainStatCounter() returning
        // 2,000, gives a duration of 13,000 ms.
        val duration = if (displayStartTime > 0) {
            SystemClock.elapsedRealtime() - displayStartTime -
                    AdManagerBase.drainStatCounter()
        } else -1L
        platform.observers.remove(adType)
        platform.rewardTracker.onAdClicked(
            platformName = platform.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            requestId = "",
            placement = placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            showDuration = duration,
            payload = null
        )
    }

    final override fun onAdClicked(ad: MaxAd) {
        platform.rewardTracker.onAdImpressed(
            platformName = platform.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            requestId = "",
            placement = placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            payload = null
        )
    }
}
