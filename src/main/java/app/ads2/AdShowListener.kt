/*
 * Turns one TradPlus full-screen unit's show events into rewardTracker calls and keeps the unit's
 * on-screen state. reportAdOpen sets isShowing, stamps shownAt and adds adType to
 * platform.observers, which AdvertHelper.isAdTypeShowing reads. reportAdClose and
 * reportAdShowFailure clear both again. Only reportAdOpen sets shownAt, so a close that never
 * followed an open reports a duration of -1. Every report passes placementId, so it must be set
 * before the show or the events carry an empty placement.
 */
package app.ads2

import ad.core.AdType
import ad.mapping.TPAdMapper
import android.os.SystemClock
import ads.manager.AdManagerBase
import com.synerix.android.basead3.exception.AdShowFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.splash.SplashAdListener

/**
 * The listener of a TradPlus full-screen unit (splash, interstitial or rewarded): the unit's loader
 * installs [loadCallback] before each load, and the show events are reported to the platform's
 * tracker through [reportAdShow] (a click), [reportAdOpen] (the impression), [reportAdClose] and
 * [reportAdShowFailure]. Subclasses pass the SDK's callbacks on to these.
 */
open class AdShowListener(
    protected val platform: AdManagerBase,
    val adUnitId: String,
    val adType: AdType,
) : SplashAdListener, InterstitialAdListener, RewardAdListener {

    /** The load waiting for this unit's result. */
    var loadCallback: AdLoadCallback? = null

    /** Where the ad on screen was shown; the ad sets it before showing. */
    var placementId: String = ""

    /** True from the ad's impression until it is closed or fails to show. */
    var isShowing: Boolean = false
        /**
         * Only the report methods below change it, so callers can read the showing state but never
         * force it.
         */
        private set

    /**
     * Time of the last open on the elapsedRealtime clock. A value of 0 means no open has happened
     * yet, which reportAdClose tests.
     */
    private var shownAt = 0L

    /**
     * Read from the platform on every report rather than cached.
     */
    private val platformName: String get() = platform.getAdPlatform().name

    fun reportAdShow(info: TPAdInfo?) {
        platform.rewardTracker.onAdImpressed(
            platformName, adType, adUnitId, "", placementId,
            TPAdMapper.toAdNetwork(info).name, TPAdMapper.toAdInfo(info),
        )
    }

    fun reportAdOpen(info: TPAdInfo?) {
        isShowing = true
        // elapsedRealtime never jumps with wall-clock changes, so the difference taken on close
        // stays a real elapsed time.
        shownAt = SystemClock.elapsedRealtime()
        platform.observers.add(adType)
        val network = TPAdMapper.toAdNetwork(info).name
        platform.rewardTracker.onAdLoaded(
            platformName, adType, adUnitId, "", placementId, network, TPAdMapper.toAdInfo(info),
        )
        platform.rewardTracker.onAdDisplayed(
            platformName, adType, adUnitId, "", placementId, network,
            TPAdMapper.toRevenue(info), TPAdMapper.toAdInfo(info),
        )
    }

    fun reportAdClose(info: TPAdInfo?) {
        isShowing = false
        platform.observers.remove(adType)
        // Worked example: the ad opens at 10 000 ms and closes at 25 000 ms. With drainStatCounter
        // returning 2 000, the duration sent is 13 000 ms.
        val duration = if (shownAt > 0L) SystemClock.elapsedRealtime() - shownAt - AdManagerBase.drainStatCounter() else -1L
        platform.rewardTracker.onAdClicked(
            platformName, adType, adUnitId, "", placementId,
            TPAdMapper.toAdNetwork(info).name, duration, TPAdMapper.toAdInfo(info),
        )
    }

    fun reportAdShowFailure(error: TPAdError?, info: TPAdInfo?) {
        isShowing = false
        // Removing the type here, as on close, keeps isAdTypeShowing from staying true after a
        // failed show.
        platform.observers.remove(adType)
        platform.rewardTracker.onAdShowFailed(
            platformName, adType, adUnitId, "", placementId, TPAdMapper.toAdNetwork(info).name,
            AdShowFailException(TPAdMapper.toAdError(error), adUnitId, placementId),
        )
    }

    // The SDK's callbacks; the three listener interfaces share some of them.
    override fun onAdLoaded(info: TPAdInfo?) {}
    override fun onAdFailed(error: TPAdError?) {}
    override fun onAdImpression(info: TPAdInfo?) {}
    override fun onAdClicked(info: TPAdInfo?) {}
    override fun onAdClosed(info: TPAdInfo?) {}
    override fun onAdVideoError(info: TPAdInfo?, error: TPAdError?) {}
}
