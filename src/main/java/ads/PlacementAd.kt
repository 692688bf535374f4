/*
 * Base for placement ads: it records whether a show call succeeded and forwards dismissal reports
 * to the ad manager's reward tracker. Nothing is reported when no manager or tracker exists.
 */
package ads

import ad.core.AdType
import ad.core.BaseAd

abstract class PlacementAd(adType: AdType, placementId: String?, waterfallId: String?) :
    BaseAd(adType, placementId, waterfallId) {
    var shown: Boolean = false

    fun reportAdEvent(
        platform: String,
        placement: String,
        adSource: String,
    ) {
        BaseAd.getAdManager()?.rewardTracker?.onAdDismissed(platform, adType, placementId, waterfallId, placement, adSource)
    }

    override fun show(placementName: String): Boolean {
        if (isAvailable) return false
        return super.show(placementName).also { 
            // shown becomes true only when super.show succeeds; nothing here resets it.
            if (it) shown = true
        }
    }

    abstract val isAvailable: Boolean
}
