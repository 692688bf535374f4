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
    adUnitId: String,
    protected val platform: AdManagerBase,
    private val maxAd: MaxAd,
) : PlacementAd(adType, adUnitId, "") {
    /**
     * A load error is never reported here; the show error and network both come from the wrapped
     * MaxAd.
     */
    final override val loadError: AdThirdInfo?
        get() = null
    final override val showError: AdValueInfo
        get() = ErrorMapper.toAdValueInfo(maxAd)
    final override val platformName: AdNetwork? get() = ErrorMapper.toAdNetwork(maxAd)
    private var listener: MaxAdListener? = null

    override fun destroy() {
        listener = null
    }

    /**
     * False when no MaxAdEventListener is attached or after destroy clears it.
     */
    final override fun isAvailable(): Boolean {
        return (listener as? MaxAdEventListener)?.displayed == true
    }

    open fun setListener(listener: MaxAdEventListener) {
        this.listener = listener
    }

    /**
     * Does nothing until a MaxAdEventListener is attached.
     */
    fun setPlacement(placement: String) {
        (listener as? MaxAdEventListener)?.placement = placement
    }
}
