/*
 * Tracks one full-screen ad's show lifecycle and reports each stage to the manager's reward
 * tracker, labelled with the unit, network name, placement and mediation name. Showing the ad sets
 * rewarded and adds the ad type to manager.observers, and dismissal or a failed show clears both.
 * The impression records the start time that dismissal later turns into a watch duration.
 */
package app.ads.fullscreen

import ad.core.AdNetwork
import ad.core.AdType
import ads.manager.AdManagerBase
import ads.manager.adPlatform
import ads.manager.drainStatCounter
import app.parse.LinkAdUtils.toAdErrorInfo
import android.os.SystemClock
import com.synerix.android.basead3.exception.AdShowFailException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

open class FullScreenCallback(private val manager: AdManagerBase, val adUnitId: String, val adType: AdType) :
    FullScreenContentCallback() {
        /**
         * FullScreenAd.isAvailable reads this, so an ad counts as available only between being
         * shown and being dismissed or failing to show.
         */
        var rewarded: Boolean = false
    var showTimeMillis: Long = 0L
    var placement = ""
    var networkName = ""
    var mediation: AdNetwork = AdNetwork.Unknown

    override fun onAdDismissedFullScreenContent() {
        rewarded = false
        // Stays -1 when no impression was recorded. Otherwise, an impression at 10,000 ms,
        // dismissal at 25,000 ms and drainStatCounter() returning 2,000 give 13,000.
        var watchDuration = -1L
        if (showTimeMillis > 0L) {
            watchDuration =
                SystemClock.elapsedRealtime() - showTimeMillis - manager.drainStatCounter()
        }

        manager.observers.remove(adType)

        manager.rewardTracker.onAdClicked(
            adPlatform = manager.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            adNetwork = networkName,
            placement = placement,
            parentPlacement = mediation.name,
            watchDuration = watchDuration,
            extras = null
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewarded = false
        manager.observers.remove(adType)

        // Wraps the SDK error with the unit and placement, so the tracker gets one exception that
        // carries all three.
        val exception =
            AdShowFailException(adError.toAdErrorInfo(), adUnitId, placement)

        manager.rewardTracker.onAdShowFailed(
            adPlatform = manager.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            adNetwork = networkName,
            placement = placement,
            parentPlacement = mediation.name,
            remoteError = exception
        )
    }

    public override fun onAdShowedFullScreenContent() {
        rewarded = true
        manager.observers.add(adType)
    }

    final override fun onAdImpression() {
        // Starts the watch-duration clock on elapsedRealtime, which is monotonic and keeps
        // counting through deep sleep.
        showTimeMillis = SystemClock.elapsedRealtime()

        manager.rewardTracker.onAdLoaded(
            adPlatform = manager.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            adNetwork = networkName,
            placement = placement,
            parentPlacement = mediation.name,
            remoteError = null
        )
    }

    final override fun onAdClicked() {
        manager.rewardTracker.onAdImpressed(
            adPlatform = manager.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            adNetwork = networkName,
            placement = placement,
            parentPlacement = mediation.name,
            extras = null
        )
    }
}
