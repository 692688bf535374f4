package app.ads.fullscreen

import ad.core.AdNetwork
import ad.core.AdType
import ads.PlacementAd
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import com.google.android.gms.ads.FullScreenContentCallback

public abstract class FullScreenAd(adType: AdType, placementId: String, waterfallId: String, val platform: AdManagerBase) :
    PlacementAd(adType, placementId, waterfallId) {

    abstract val callback: FullScreenContentCallback?

    abstract fun setCallback(callback: FullScreenCallback?)

    final override fun adValueInfo(): AdValueInfo? {
        return null
    }

    final override fun destroy() {
        // Clearing the callback makes isAvailable false and turns the setters below into no-ops.
        setCallback(null)
    }

    /**
     * This is true only between onAdShowedFullScreenContent and the next dismiss or show failure.
     * It is false when no FullScreenCallback is attached.
     */
    final override fun isAvailable(): Boolean {
        return (callback as? FullScreenCallback)?.rewarded == true
    }

    internal var showing = false
    /**
     * This is built during construction. placementId becomes the listener's adUnitId and
     * waterfallId becomes its placement.
     */
    internal val paidListener: AdPaidListener =
        AdPaidListener(this, adType, placementId, waterfallId)

    /**
     * These do nothing unless the current callback is a FullScreenCallback, so call them after
     * onAdLoaded has attached one.
     */
    public fun setMediation(mediation: AdNetwork) {
        (callback as? FullScreenCallback)?.mediation = mediation
    }

    public fun setPlacement(placement: String) {
        (callback as? FullScreenCallback)?.placement = placement
    }

    public fun setNetworkName(networkName: String) {
        (callback as? FullScreenCallback)?.networkName = networkName
    }
}
