/*
 * Bridges the ad SDK's full-screen callbacks to the platform's tracker. A show marks the ad as on
 * screen, records its start time and adds its type to platform.observers; a close or a show
 * failure clears the mark, removes the type and reports. The close report carries how long the ad
 * stayed up. Every report passes the platform name, ad type, unit id and source, plus the network
 * and meta details that AdInfoMapper derives from the SDK's info.
 */
package app.adlistener

import ad.core.AdNetwork
import ad.core.AdType
import android.os.SystemClock
import ads.manager.AdManagerBase
import app.ads.AdInfoMapper
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.rewardvideo.api.ATRewardVideoListener
import com.brilano.sdk.splashad.api.ATSplashAdListener
import com.brilano.sdk.interstitial.api.ATInterstitialListener
import com.synerix.android.basead3.exception.AdShowFailException

/**
 * The listener of a TopOn full-screen unit (splash, rewarded video or interstitial): it hands load results to
 * the load waiting for them and reports the ad's show, click, close and show failure.
 */
open class AdEventListener(
    protected val platform: AdManagerBase,
    val adUnitId: String,
    val adType: AdType,
) : ATSplashAdListener, ATRewardVideoListener, ATInterstitialListener {

    /** The load waiting for this unit's result; the loader sets it before each load. */
    var callback: AdLoadCallback? = null

    /** Where the ad on screen was shown. */
    @JvmField
    var source: String = ""

    var adId: String?
        get() = source
        set(value) {
            // A null id is stored as an empty string, so the getter never returns null.
            source = value.orEmpty()
        }

    /** The network serving the ad on screen. */
    var errorType: AdNetwork = AdNetwork.Unknown

    /** True from the ad's show until it is closed or fails to show. */
    var isShowing: Boolean = false
        private set

    private var shownAt = 0L

    private val platformName: String get() = platform.getAdPlatform().name

    fun onAdOpened(info: ATAdInfo?) {
        isShowing = true
        shownAt = SystemClock.elapsedRealtime()
        platform.observers.add(adType)
        platform.rewardTracker.onAdLoaded(
            platformName, adType, adUnitId, "", source,
            AdInfoMapper.resolveNetwork(info).name, AdInfoMapper.toMetaInfo(info),
        )
    }

    fun onAdClicked(info: ATAdInfo?) {
        platform.rewardTracker.onAdImpressed(
            platformName, adType, adUnitId, "", source,
            AdInfoMapper.resolveNetwork(info).name, AdInfoMapper.toMetaInfo(info),
        )
    }

    fun onAdClosed(info: ATAdInfo?) {
        isShowing = false
        platform.observers.remove(adType)
        // Example: shown at 10000 ms and closed at 25000 ms, with drainStatCounter() returning 0,
        // gives 15000. shownAt is 0 only before the first show, and then the duration is -1;
        // elapsedRealtime keeps counting through device sleep.
        val duration = if (shownAt > 0L) SystemClock.elapsedRealtime() - shownAt - AdManagerBase.drainStatCounter() else -1L
        platform.rewardTracker.onAdClicked(
            platformName, adType, adUnitId, "", source,
            AdInfoMapper.resolveNetwork(info).name, duration, AdInfoMapper.toMetaInfo(info),
        )
    }

    fun onShowFailed(error: AdError?) {
        isShowing = false
        platform.observers.remove(adType)
        // The network name here comes from errorType, not from the SDK, so it is Unknown unless a
        // caller has set it.
        platform.rewardTracker.onAdShowFailed(
            platformName, adType, adUnitId, "", source, errorType.name,
            AdShowFailException(AdInfoMapper.toErrorInfo(error), adUnitId, source),
        )
    }
}
