/*
 * Wraps a loaded MaxAd as a PlacementAd and takes its value and network straight from the ad
 * through ErrorMapper. The listener slot, reachable as both listener and adListener, holds the
 * event listener that MaxAdLoader attaches after load. Availability and placement are both handed
 * to that listener.
 */
package app.ads.max

import ads.PlacementAd
import ad.core.AdNetwork
import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import ads.mapper.ErrorMapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener

abstract class MaxAdWrapper(
    adType: AdType,
    adUnitId: String?,
    protected val platform: AdManagerBase,
    val maxAd: MaxAd,
) : PlacementAd(adType, adUnitId, "") {
    final override fun getLoadState(): AdThirdInfo? =
        null
    final override fun getShowState(): AdValueInfo =
        ErrorMapper.toAdValueInfo(maxAd)
    final override fun getNetwork(): AdNetwork = ErrorMapper.toAdNetwork(maxAd)
    var listener: MaxAdListener? = null

    override fun destroy() {
        listener = null
    }

    /**
     * False when the listener is null (as after destroy()) or is not a MaxAdEventListener;
     * otherwise it mirrors that listener's displayed flag.
     */
    final override val isAvailable: Boolean get() {
        return (listener as? MaxAdEventListener)?.displayed == true
    }

    open fun setListener(listener: MaxAdEventListener) {
        this.listener = listener
    }

    /**
     * Does nothing unless a MaxAdEventListener is attached, so call it after setListener.
     */
    fun setPlacement(placement: String) {
        (listener as? MaxAdEventListener)?.placement = placement
    }

    val adPlatform: AdManagerBase get() = platform

    val platformImpl: AdManagerBase get() = platform

    var adListener: MaxAdListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** True between the ad's show and its hiding or failure to show. */
    var wasShow: Boolean
        get() = shown
        set(value) {
            shown = value
        }
}
