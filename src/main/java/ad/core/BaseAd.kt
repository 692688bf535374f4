/*
 * Base for concrete ads. Before the subclass's doShow runs, show asks the platform manager held by
 * AdSdk whether to block the show, then checks isValid. The companion accessors all return that
 * same platform manager under different names.
 */
package ad.core

import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import app.ads4.AdSdk

abstract class BaseAd(
    val adType: AdType,
    val placementId: String?,
    val waterfallId: String?,
) : Ad {
    companion object {
        @JvmStatic
        fun getAdPlatform() =
            AdSdk.platform

        /** The platform manager the ads run on, or null before the SDK has one. */
        @JvmStatic
        fun currentPlatform(): AdManagerBase? = AdSdk.platform

        @JvmStatic
        fun getAdManager(): AdManagerBase? = AdSdk.platform

        @JvmStatic
        fun adManager(): AdManagerBase? = AdSdk.platform
    }

    override fun show(placement: String): Boolean {
        val adPlatform = getAdPlatform()
        if (adPlatform != null
            && adPlatform.canShowAd(
                adUnitId = placementId,
                adType = adType,
                placement = placement,
                isPlaying = true
            )
        ) {
            // A true answer from canShowAd with isPlaying set blocks the show. A null platform
            // lets the show go ahead.
            return false
        }

        if (!isValid()) {
            return false
        }

        return doShow(placement)
    }

    abstract fun doShow(placement: String): Boolean
    abstract fun getNetwork(): AdNetwork
    abstract fun getShowState(): AdValueInfo?
    abstract fun getLoadState(): AdThirdInfo?
}
