package app.ads.fullscreen

import ad.core.AdNetwork
import ad.core.AdType
import ads.PlacementAd
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import com.google.android.gms.ads.FullScreenContentCallback

public abstract class FullScreenAd(adType: AdType, placementId: String?, waterfallId: String?, val platform: AdManagerBase) :
    PlacementAd(adType, placementId, waterfallId) {

    abstract val callback: FullScreenContentCallback?

    abstract fun setCallback(callback: FullScreenCallback?)

    final override fun getShowState(): AdValueInfo? {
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
    final override val isAvailable: Boolean get() {
        return (callback as? FullScreenCallback)?.rewarded == true
    }

    internal var showing = false
    /**
     * This is built during construction. placementId becomes the listener's adUnitId and
     * waterfallId becomes its placement.
     */
    internal val paidListener: AdPaidListener =
        AdPaidListener(this, adType, placementId.orEmpty(), waterfallId.orEmpty())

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

    /** The mediation details of the load that gave this ad. */
    fun adThirdInfo(): AdThirdInfo? = getLoadState()

    // ---- the same state under the names the ads of each format use ----

    val platformImpl: AdManagerBase get() = platform

    val adPlatform: AdManagerBase get() = platform

    /** The waterfall the ad came from, reported as its price channel. */
    val channel: String get() = waterfallId.orEmpty()

    /** True from the moment the ad shows until it is dismissed or fails to show. */
    var isShowingAd: Boolean
        get() = showing
        set(value) {
            showing = value
        }

    var isDismissed: Boolean
        get() = shown
        set(value) {
            shown = value
        }

    /** Where the ad is being shown; kept on the callback, so reports carry it. */
    @set:JvmName("assignPlacement")
    var placement: String
        get() = (callback as? FullScreenCallback)?.placement.orEmpty()
        set(value) {
            setPlacement(value)
        }

    @set:JvmName("assignMediation")
    var mediation: AdNetwork
        get() = (callback as? FullScreenCallback)?.mediation ?: AdNetwork.Unknown
        set(value) {
            setMediation(value)
        }

    var priceChannel: String
        get() = (callback as? FullScreenCallback)?.networkName.orEmpty()
        set(value) {
            setNetworkName(value)
        }

    fun updateShowPlacement(placement: String?) = setPlacement(placement.orEmpty())

    fun updateNetwork(network: AdNetwork) = setMediation(network)

    fun updateWaterfall(waterfallId: String?) = setNetworkName(waterfallId.orEmpty())

    fun reportAdShow(platform: String, placement: String?, adSource: String) =
        reportAdEvent(platform, placement.orEmpty(), adSource)

    fun reportShowEvent(platform: String, placement: String?, adSource: String) =
        reportAdEvent(platform, placement.orEmpty(), adSource)
}
