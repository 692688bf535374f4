/*
 * Base classes for loaded ads of the ad SDK. Each holds a unit id and an ad type, creates its
 * revenue reporter at construction, and maps the PlacementAd state hooks onto info getters that
 * return null unless overridden. A rewarded video's null unit id becomes an empty string.
 */
package app.adlistener

import ad.core.AdType
import ads.PlacementAd
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase

/**
 * A loaded TopOn splash ad: its revenue reaches the platform through [listener], and its load and
 * revenue details come from the SDK's status.
 */
abstract class AdSource(
    @JvmField val platform: AdManagerBase,
    @JvmField val unitId: String,
    adType: AdType,
) : PlacementAd(adType, unitId, "") {

    /** Reports the paid events of this ad. */
    val listener: AdRevenueReporter = AdRevenueReporter(this, adType, unitId)

    /** The listener of the ad's unit, which knows where it was shown. */
    abstract fun createListener(): AdEventListener?

    /** The mediation details the SDK gives for the ad; none unless the ad reads them. */
    open fun getThirdInfo(): AdThirdInfo? = null

    /** The revenue the SDK gives for the ad; none unless the ad reads it. */
    open fun getValueInfo(): AdValueInfo? = null

    /**
     * Subclasses supply load details by overriding getThirdInfo; this hook only forwards to it.
     */
    override fun getLoadState(): AdThirdInfo? = getThirdInfo()

    override fun getShowState(): AdValueInfo? = getValueInfo()
}

/** A loaded TopOn rewarded video, which counts as taken while it is on screen. */
abstract class PendingAd(
    platform: AdManagerBase,
    unitId: String?,
    adType: AdType,
) : AdSource(platform, unitId.orEmpty(), adType) {

    /** Reports the paid events of this ad. */
    val level: AdRevenueReporter get() = listener

    abstract fun isShowing(): Boolean

    /**
     * Final, so subclasses decide availability only through isShowing().
     */
    final override val isAvailable: Boolean get() = isShowing()
}
